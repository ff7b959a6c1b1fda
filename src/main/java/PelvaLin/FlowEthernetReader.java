/*
 * Reads a byte flow over TCP or UDP, choosing the transport from the connection type in the shared
 * LogInfo: 0 connects as TCP client, 1 accepts one peer as TCP server, 2 binds a UDP socket, 3
 * joins a UDP multicast group. TryConnect opens the chosen socket and, for TCP, fills the stream
 * fields inherited from FlowReader; FlowRead reads from the datagram socket or those streams;
 * TryDisconnect closes whichever sockets are set. Connection and datagram waits are bounded to 500
 * ms, so a caller can retry between attempts.
 */
package PelvaLin;

import VelnoDex.LogInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class FlowEthernetReader extends FlowReader
{
	
	public FlowEthernetReader(LogInfo _LogInfo)
	{
		super.FlowReader(_LogInfo);
	}

	public int TryConnect()
	{
		int _Connection_State = DISCONNECTED;
		
		switch (Info.GetEthernetConnType())
		{
			// TCP client
			case 0:
				
				try
				{
					System.out.println("EthernetFlow: TCP Client TRY TO CONNECT");
					ClientSocket = new Socket();
					// The port string must parse as an integer, otherwise NumberFormatException
					// leaves this method uncaught.
					ClientSocket.connect(new InetSocketAddress(Info.GetEthernetIPAdress(), Integer.parseInt(Info.GetEthernetIPPort())), 500);
			
					_InputStream = ClientSocket.getInputStream();
					_BufferedInputStream = new BufferedInputStream(_InputStream);
					_DataInputStream = new DataInputStream(_BufferedInputStream);
					System.out.println("EthernetFlow: CONNECTION OK");
					_Connection_State = CONNECTED;
	
				}
				catch (SocketTimeoutException ex_to)
				{
					try
					{
						System.out.println("EthernetFlow: CONNECTION TIMEOUT");
						// On timeout the unconnected socket is closed so the next attempt starts
						// with a fresh one.
						ClientSocket.close();	
					}
					catch (IOException ex2){}						
				}
				catch (IOException ex)
				{
					System.out.println("EthernetFlow: TCP Client Connection ERR");
				}
					
	
				break;
	
			// TCP server
			case 1:

				try
				{
					ServerSocket = new ServerSocket(Integer.parseInt(Info.GetEthernetIPPort()));
					// Accept waits at most 500 ms, so each call returns DISCONNECTED if no peer
					// arrives in that time.
					ServerSocket.setSoTimeout(500); //mettre un timer égal à 500ms
				}catch(IOException e){System.out.println("EthernetFlow: TCP Client Connection ERR");};
			
				// If the server socket could not be created, the call returns DISCONNECTED
				// without waiting for a peer.
				if (ServerSocket == null)
					break;
				try
				{
					ClientSocket = ServerSocket.accept();
						
					// Only a peer whose address equals the configured IP is kept; any other
					// connection is closed and the state stays DISCONNECTED.
					if (ClientSocket.getInetAddress().equals(InetAddress.getByName(Info.GetEthernetIPAdress())))
					{
						_InputStream = ClientSocket.getInputStream();
						_BufferedInputStream = new BufferedInputStream(_InputStream);
						_DataInputStream = new DataInputStream(_BufferedInputStream);
						System.out.println("EthernetFlow: TCP Serveur Connection OK");
						_Connection_State = CONNECTED;
					}
					else
					{
						ClientSocket.close();
						ClientSocket = null;
					}			
			
				}
				catch (SocketTimeoutException ex1)
				{
	
				}
				catch (IOException ex)
				{
					System.out.println("EthernetFlow: TCP Client Connection ERR");
				}
					
				break;

			// UDP
			case 2:
				try
				{
					UDPSocket = new DatagramSocket(Integer.parseInt(Info.GetEthernetIPPort()));
					UDPSocket.setSoTimeout(500);
					// One 2048-byte packet is reused for every receive, so a longer datagram is
					// cut to 2048 bytes.
					UDPpaquet = new DatagramPacket(new byte[2048], 2048);
				
					System.out.println("EthernetFlow: UDP Connection OK");
					_Connection_State = CONNECTED;
			}
			catch (Exception e)
			{
				System.out.println("EthernetFlow: UDP Connection ERR");
			};
			break;
				
			// UDP multicast
			case 3:
				
				try
				{
					UDPMultiCastSocket = new MulticastSocket(Integer.parseInt(Info.GetEthernetIPPort()));
					group = InetAddress.getByName(Info.GetEthernetIPAdress());
					// The socket receives the group's datagrams only after joining the group
					// configured as the IP address.
					UDPMultiCastSocket.joinGroup (group);
					UDPMultiCastSocket.setSoTimeout(500);
					UDPpaquet = new DatagramPacket(new byte[2048], 2048);
				
					System.out.println("EthernetFlow: UDP Connection OK");
					_Connection_State = CONNECTED;
			}
			catch (Exception e)
			{
				System.out.println("EthernetFlow: UDP Connection ERR");
			};
			break;

		}
			
		return _Connection_State;
	}
				
	public int FlowRead(byte [] Bytes_Read)
	{
		int Nb_Bytes = 0;
		byte [] Bytes;
		
		// Each call performs at most one receive or read; a UDP receive that times out after 500
		// ms returns 0 rather than an error.
		if (Info.GetEthernetConnType() == 2)
		{
			try
			{
				UDPSocket.receive(UDPpaquet);

				if (UDPpaquet.getLength() != 0)
				{

					// Datagrams from any sender other than the configured address are ignored and
					// return 0; the multicast branch below has no such filter.
					if (UDPpaquet.getAddress().equals(InetAddress.getByName(Info.GetEthernetIPAdress())))
					{
						Nb_Bytes = UDPpaquet.getLength();
						Bytes = UDPpaquet.getData();

						// Bytes_Read must hold at least the datagram length, up to 2048 bytes.
						for (int i = 0; i < Nb_Bytes; i++)
							Bytes_Read[i] = Bytes[i];
					}
				}			
			}
			catch (SocketTimeoutException e) {}
			catch (IOException e2)
			{
				Nb_Bytes = -1;
			}
			
		}else if (Info.GetEthernetConnType() == 3)
		{

			try
			{
				UDPMultiCastSocket.receive(UDPpaquet);

				if (UDPpaquet.getLength() != 0)
				{
						Nb_Bytes = UDPpaquet.getLength();
						Bytes = UDPpaquet.getData();

						for (int i = 0; i < Nb_Bytes; i++)
							Bytes_Read[i] = Bytes[i];
					}				
			}
			catch (SocketTimeoutException e) {}
			catch (IOException e2)
			{
				Nb_Bytes = -1;
			}

		}else
		// Pour les deux autres cas - Rappel _DataInputStream est défini dans la classe parente
		{			
			try
			{
				// For TCP this read blocks until data arrives and returns the byte count, or -1 at
				// end of stream or on failure.
				Nb_Bytes = _DataInputStream.read(Bytes_Read);
			}
			catch (Exception e)
			{
				Nb_Bytes = -1;
			}
		}
		return Nb_Bytes;
	}

	public int TryDisconnect()
	{
		if (ClientSocket != null)
			try
			{
				ClientSocket.close();
				System.out.println("EthernetFlow: Client Diconnection");
			}
			catch (Exception e)	{}
		
		if (ServerSocket != null)
			try
			{
			ServerSocket.close();
			System.out.println("EthernetFlow: Server Diconnection");
			}
			catch (Exception e)	{}
			
		if (UDPSocket != null)
			try
			{
				UDPSocket.close();
				System.out.println("EthernetFlow: UDP Diconnection");
			}
			catch (Exception e)
			{
				System.out.println(e);
			}
		
			
		if (UDPMultiCastSocket != null)
			try
			{
				// The group is left before the socket is closed.
				UDPMultiCastSocket.leaveGroup(group);
				UDPMultiCastSocket.close();
				System.out.println("EthernetFlow: UDP Diconnection");
			}
			catch (Exception e)
			{
				System.out.println(e);
			}
			
		// Each close is tried on its own, and the result is DISCONNECTED whatever fails.
		return DISCONNECTED;
	}
	
	ServerSocket ServerSocket = null;
	Socket ClientSocket = null;
	DatagramSocket UDPSocket = null;
	DatagramPacket UDPpaquet = null;
	MulticastSocket UDPMultiCastSocket = null;
	InetAddress group = null;

}
