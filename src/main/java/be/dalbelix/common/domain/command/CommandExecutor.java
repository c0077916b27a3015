/*
 * Empty marker type bounding which executors a Command can run against.
 */
package be.dalbelix.common.domain.command;

public interface CommandExecutor
{

}
