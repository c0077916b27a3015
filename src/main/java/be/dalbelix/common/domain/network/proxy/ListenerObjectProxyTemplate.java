/*
 * Runs a receive loop on its own thread and hands each object read from the socket to
 * receivedObject until the proxy is closed or a read fails.
 */
package be.dalbelix.common.domain.network.proxy;

import java.net.Socket;

public abstract class ListenerObjectProxyTemplate extends ObjectProxyTemplate implements Runnable
{
   /**
    * Volatile because close may be called from a thread other than the loop's.
    */
   private volatile boolean run;

   public ListenerObjectProxyTemplate (Socket socket)
   {
      super(socket);
      run = true;
   }

   @Override
   public void close ()
   {
      super.close();

      run = false;
   }

   @Override
   public final void run ()
   {
      while (run)
      {
         // After EOF or a read error the superclass has already closed the proxy and returns null,
         // so receivedObject gets null once before the loop stops.
         receivedObject(receiveObject());
      }

      close();
   }

   public void start ()
   {
      new Thread(this).start();
   }

   @Override
   protected void errorReceiveObject (Exception e)
   {
      super.errorReceiveObject(e);

      run = false;
   }

   protected abstract void receivedObject (Object object);
}
