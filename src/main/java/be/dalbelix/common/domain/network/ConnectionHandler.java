package be.dalbelix.common.domain.network;

import java.net.Socket;

/**
 * Implementing classes consume a connection with the consumeConnection method.
 */
public interface ConnectionHandler
{
   /**
    * The method can return at any time once the reference to <code>socket</code> is not needed anymore for example when a separate thread is started to 
    * handle the connection.
    * 
    * @param socket The socket to handle
    */
   public void consumeConnection (Socket socket);
}
