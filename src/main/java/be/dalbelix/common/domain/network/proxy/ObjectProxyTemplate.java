/*
 * Wraps a socket in object streams and sends or receives one serialized object at a time, with
 * overridable hooks around each read and write that by default only print debug text.
 * receiveObject and sendObject are final and fix the hook order, so subclasses change behaviour
 * only through the hooks. An I/O failure in either direction closes the streams and the socket.
 */
package be.dalbelix.common.domain.network.proxy;

import be.dalbelix.common.domain.util.Debug;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ObjectProxyTemplate
{
   protected ObjectInputStream ois;
   protected ObjectOutputStream oos;
   protected Socket socket;

   public ObjectProxyTemplate (Socket socket)
   {
      this.socket = socket;

      // create the objectoutputstream first so the objectinputstream can be created on the other side.
      try
      {
         oos = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
         // The flush pushes the stream header out of the buffer; the peer's ObjectInputStream
         // constructor blocks until it reads that header, as the one below does.
         oos.flush();

         ois = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
      }
      catch (IOException ex)
      {
         Logger.getLogger(ObjectProxyTemplate.class.getName()).log(Level.SEVERE, null, ex);
         // Setup failures are rethrown unchecked, so the constructor fails instead of returning a
         // proxy without streams.
         throw new UncheckedIOException(ex);
      }
   }

   public void close ()
   {
      Debug.print("Closing socket.");

      try
      {
         try
         {
            oos.close();
            ois.close();
         }
         finally
         {
            // Runs even if closing a stream throws; if oos.close throws, ois.close is skipped.
            socket.close();
         }
      }
      catch (IOException e)
      {
         Logger.getLogger(ObjectProxyTemplate.class.getName()).log(Level.SEVERE, null, e);
      }
   }

   protected void errorReceiveObject (Exception e)
   {
      Debug.print("ERROR receiving object.");
   }

   protected void errorSendObject (Exception e)
   {
      Debug.print("ERROR sending object.");
   }

   protected void postReadObject (Object object)
   {
      Debug.print("Received object: " + object);
   }

   protected void postWriteObject ()
   {
      Debug.print("Object send.");
   }

   protected void preReadObject ()
   {
      Debug.print("Ready to receive object.");
   }

   protected void preWriteObject (Object object)
   {
      Debug.print("Sending object: " + object);
   }

   protected final Object receiveObject ()
   {
      try
      {
         preReadObject();
         Object object = ois.readObject();
         // Runs before postReadObject and before the object is returned, so an override sees every
         // object first.
         validateObject(object);
         postReadObject(object);
         return object;
      }
      catch (EOFException exception)
      {
         Debug.print("EOF close");
         close();
      }
      catch (IOException | ClassNotFoundException ex)
      {
         errorReceiveObject(ex);
         close();
         
         if (Debug.isDebug())
         {
            Logger.getLogger(ObjectProxyTemplate.class.getName()).log(Level.SEVERE, null, ex);
         }
      }

      // Reached only after EOF or a read error, both of which have closed the proxy, so callers
      // get null.
      return null;
   }

   protected final void sendObject (Object object)
   {
      try
      {
         preWriteObject(object);
         // Clears the stream's record of objects already written, so an object sent again goes out
         // with its current state, not as a back-reference to the first copy.
         oos.reset();
         oos.writeObject(object);
         oos.flush();
         postWriteObject();
      }
      catch (IOException e)
      {
         Logger.getLogger(ObjectProxyTemplate.class.getName()).log(Level.SEVERE,
                                                                   null,
                                                                   e);
         errorSendObject(e);
         close();
      }
   }

   protected void validateObject (Object object)
   {
      Debug.print("Validating object.");
   }
}
