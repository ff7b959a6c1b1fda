/*
 * Opens the input file named in LogInfo as a buffered data stream and relies on the inherited
 * FlowRead, which returns 0 rather than -1 at end of file because nothing more is available.
 */
package PelvaLin;

import VelnoDex.LogInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;

public class FlowFileReader extends FlowReader
{

	public FlowFileReader(LogInfo _LogInfo)
	{
		super.FlowReader(_LogInfo);
	}
	public int TryConnect()
	{
	
		try
		{
			_InputStream = new FileInputStream(Info.GetInputFileName());
			_BufferedInputStream = new BufferedInputStream(_InputStream);
			_DataInputStream = new DataInputStream(_BufferedInputStream);
			System.out.println("FileFlow: Connection OK");
			
			return CONNECTED;
			
		}catch(Exception e) {
			System.out.println("FileFlow: Connection Error");
			// The exception detail is printed only when the flow type is 1.
			if (Info.GetFlowType() == 1)
				System.out.println(e.getMessage());	
			
			return DISCONNECTED;
		}
		
	}
	
	public int TryDisconnect()
	{
		return DISCONNECTED;
	}

}
