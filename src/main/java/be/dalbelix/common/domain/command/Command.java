/*
 * A serializable command run against an executor E, returning an Object.
 */
package be.dalbelix.common.domain.command;

import java.io.Serializable;

public interface Command<E extends CommandExecutor> extends Serializable
{
   Object execute (E executor);
}
