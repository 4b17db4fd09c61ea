/*
 * Reads a UDP stream as a byte source. open resolves the URI host and binds a plain or multicast
 * socket to it. read copies each received datagram out in pieces until it is used up, then
 * receives the next one. close releases the group and the socket, and it reports the end of the
 * transfer only if open had succeeded.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import android.net.Uri;

import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends AbstractTransferListenerSet {
  public final int socketTimeoutMillis;
  public final byte[] packetBuffer;
  public final DatagramPacket packet;
  public Uri uri;
  public DatagramSocket socket;
  public MulticastSocket multicastSocket;
  public InetAddress address;
  /**
   * Bytes of the current datagram not yet copied out; 0 means the next read has to receive a new
   * one.
   */
  public int packetRemaining;
  public boolean connected;

  public UdpDataSource() {
    super(true);
    this.socketTimeoutMillis = 8000;
    // Datagrams longer than 2000 bytes are cut to fit, and DatagramSocket.receive discards the
    // excess.
    this.packetBuffer = new byte[2000];
    this.packet = new DatagramPacket(packetBuffer, 0 /* offset */, packetBuffer.length);
  }
  @Override
  public final void close() {
    uri = null;
    if (multicastSocket != null) {
      try {
        requireNonNull(address);
        multicastSocket.leaveGroup(address);
      } catch (IOException e) {
        // Do nothing.
      }
      multicastSocket = null;
    }
    if (socket != null) {
      socket.close();
      socket = null;
    }
    address = null;
    packetRemaining = 0;
    // onTransferEnd fires only if open got past socket setup, so a failed open is not reported as
    // ended.
    if (connected) {
      connected = false;
      onTransferEnd();
    }
  }

  @Override
  public final Uri getUri() {
    return uri;
  }

  @Override
  public final long open(DataSpec dataSpec) throws UdpDataSource$UdpDataSourceException {
    uri = dataSpec.uri;
    String host = requireNonNull(uri.getHost());
    int port = uri.getPort();
    flushListeners();
    try {
      address = InetAddress.getByName(host);
      InetSocketAddress socketAddress = new InetSocketAddress(address, port);
      if (address.isMulticastAddress()) {
        multicastSocket = new MulticastSocket(socketAddress);
        multicastSocket.joinGroup(address);
        socket = multicastSocket;
      } else {
        socket = new DatagramSocket(socketAddress);
      }
      // receive then waits at most 8000 ms before throwing SocketTimeoutException, which read
      // reports with code 2002.
      socket.setSoTimeout(socketTimeoutMillis);
    } catch (SecurityException e) {
      throw new UdpDataSource$UdpDataSourceException(e, 2006);
    } catch (IOException e) {
      throw new UdpDataSource$UdpDataSourceException(e, 2001);
    }

    connected = true;
    onTransferStart(dataSpec);
    return -1L;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) {
    if (readLength == 0) {
      return 0;
    } else if (packetRemaining == 0) {
      // We've read all of the data from the current packet. Get another.
      try {
        requireNonNull(socket).receive(packet);
      } catch (SocketTimeoutException e) {
        throw sneakyThrow(new UdpDataSource$UdpDataSourceException(e, 2002));
      } catch (IOException e) {
        throw sneakyThrow(new UdpDataSource$UdpDataSourceException(e, 2001));
      }
      packetRemaining = packet.getLength();
      bytesTransferred(packetRemaining);
    }
    // Example: a 1500-byte datagram read with readLength 1000 copies bytes 0 to 999 and leaves
    // 500. The next read starts at 1500 - 500 = 1000 and copies the rest, and the read after that
    // receives a new datagram.
    int packetOffset = packet.getLength() - packetRemaining;
    int bytesToRead = Math.min(packetRemaining, readLength);
    System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
    packetRemaining -= bytesToRead;
    return bytesToRead;
  }

  // read() declares no checked exceptions, so its failures are rethrown unchecked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
