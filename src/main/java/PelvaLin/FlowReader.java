/*
 * Base for the flow sources: FlowOpen and FlowClose call the overridable TryConnect and
 * TryDisconnect and record the returned state, while subclasses fill the shared stream fields used
 * by FlowRead and FlowClose.
 */
package PelvaLin;

import VelnoDex.LogInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FlowReader
{
	public static final int CONNECTED = 0;
	public static final int DISCONNECTED = 1;
	
	LogInfo Info;
	int Connection_State;
	
	InputStream _InputStream;
	BufferedInputStream _BufferedInputStream;
	DataInputStream _DataInputStream;
	
	/**
	 * Subclass constructors call this method to store the LogInfo; every setting is read through
	 * Info, so it must run first.
	 */
	public void FlowReader(LogInfo _LogInfo)
	{
		Info = _LogInfo;
	}

	public int FlowOpen()
	{
		Connection_State = TryConnect();
		return Connection_State;
	}

	public int TryConnect()
	{
		return DISCONNECTED;
	}
	
	public int FlowClose()
	{
		Connection_State = TryDisconnect();
		try {
			
		// Streams are closed outermost first and nulled afterwards; if a close throws, the
		// remaining closes and the nulling are skipped.
		if (_DataInputStream != null)
			_DataInputStream.close();
		if (_BufferedInputStream != null)
			_BufferedInputStream.close();
		if (_InputStream != null)
			_InputStream.close();
		
		_DataInputStream = null;
		_BufferedInputStream = null;
		_InputStream = null;
		} catch (IOException e) {}
		return Connection_State;
	}

	public int TryDisconnect()
	{
		return DISCONNECTED;
	}
	public boolean IsFlowOpened()
	{
		return (Connection_State == CONNECTED);
	}

	public int FlowRead(byte [] Bytes_Read)
	{
		int Nb_Bytes = 0;
		try
		{
			// Reading only when bytes are available keeps the call from blocking, so 0 means no
			// data yet; a read before the streams exist throws and returns -1.
			if (_DataInputStream.available() != 0)
			{
				Nb_Bytes = _DataInputStream.read(Bytes_Read);
			}
			else Nb_Bytes = 0;	
			
		}
		catch (Exception e)
		{
			Nb_Bytes = -1;
			System.out.println("FlowRead: Read Exception");
		}
		
		return Nb_Bytes;
	}

}
