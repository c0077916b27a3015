/*
 * Checks the object proxy over a loopback socket pair. The client sends Add commands, and the
 * Server subclass runs each one on its own Adder and sends the result back. Closing the client is
 * then expected to close the server's socket. The server must be accepted on a separate thread and
 * fetched before any command is sent. A second test expects construction to fail with
 * UncheckedIOException when the peer closes before sending its stream header.
 */
package be.dalbelix.common.domain.network.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;

import be.dalbelix.common.domain.command.Command;
import be.dalbelix.common.domain.command.CommandExecutor;

import org.junit.jupiter.api.Test;

class ObjectProxyTemplateTest
{
   static class Adder implements CommandExecutor
   {
      /**
       * Running sum shared by every Add the server receives, so the replies accumulate: 5, then 5
       * + 7 = 12.
       */
      int total;
   }

   static class Add implements Command<Adder>
   {
      private final int value;

      Add (int value)
      {
         this.value = value;
      }

      @Override
      public Object execute (Adder adder)
      {
         // Returns the new total, boxed as an Integer, which is what the client's receiveObject is
         // compared against.
         return adder.total += value;
      }
   }

   /** The receiving side: executes each command on its adder and sends the result back. */
   static class Server extends ListenerObjectProxyTemplate
   {
      private final Adder adder = new Adder();

      Server (Socket socket)
      {
         super(socket);
      }

      @Override
      @SuppressWarnings("unchecked")
      protected void receivedObject (Object object)
      {
         // Objects that are not commands get no reply, so a client waiting in receiveObject after
         // sending one would block.
         if (object instanceof Command)
         {
            sendObject(((Command<Adder>) object).execute(adder));
         }
      }
   }

   @Test
   void commandsRunOnTheListeningSideUntilThePeerCloses () throws Exception
   {
      // Port 0 lets the system pick a free port, and the backlog of 1 is enough for the single
      // client.
      try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
      {
         // each proxy waits for the other end's stream header, so the server is built on another thread
         Future<Server> accepted = ForkJoinPool.commonPool().submit(() -> new Server(listener.accept()));
         ObjectProxyTemplate client =
            new ObjectProxyTemplate(new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort())) {};
         // get blocks until the Server constructor, and with it the header exchange, has finished
         // on the pool thread.
         Server server = accepted.get();
         server.start();

         client.sendObject(new Add(5));
         assertEquals(5, client.receiveObject());
         client.sendObject(new Add(7));
         assertEquals(12, client.receiveObject());

         client.close();
         // The server notices the close on its own thread, so this polls up to 100 times at 50 ms,
         // about five seconds.
         for (int tries = 0; tries < 100 && !server.socket.isClosed(); tries++)
         {
            Thread.sleep(50);
         }
         assertTrue(server.socket.isClosed());
      }
   }

   @Test
   void aPeerThatClosesBeforeItsHeaderFailsTheConstruction () throws Exception
   {
      try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
           Socket socket = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort()))
      {
         // Closing the accepted end right away means the client socket reaches end of stream
         // before any header arrives.
         listener.accept().close();
         assertThrows(UncheckedIOException.class, () -> new ObjectProxyTemplate(socket) {});
      }
   }
}
