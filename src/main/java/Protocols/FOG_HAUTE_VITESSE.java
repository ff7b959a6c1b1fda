/*
 * Decodes 4-byte frames that start with 0xAA into one log line holding a signed 16-bit value and a
 * status byte shown in hex. Neither a checksum nor any other validity check is applied.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class FOG_HAUTE_VITESSE extends Decoder {

	private Encoder Encod;
	
	public FOG_HAUTE_VITESSE(Encoder Encod)
	{
		super();
		this.Encod=Encod;
		SetCurvePlotImplementation (false);  // false <=> Full decoder required

		//Set Start_Blocks
		int Start_Blk_Length=1;

		byte [] Start_Blk = new byte [Start_Blk_Length] ;

		Start_Blk [0]= (byte) 0xAA;  
			
		int Length_Blk=4;

		DecodeInit (0,
						Length_Blk,
						Start_Blk,Start_Blk_Length);
	}
	
	
	
	
	@Override
	public String GetFileHeading(){
		 String sep;
		 sep=Info.GetSeparator();
		 // The two columns match the two values that InterpretFrame appends.
		 return ("FOG"+sep+"Status(°)");
		 }

	@Override
	public int InterpretFrame (byte [] Detected_Frame,int Lenght){
		int  FogData;
		int  Status;

		// ====================================
		// 1 - Get data from Detected_Frame (do not invoke frame validity check function to accelerate !)
		// ====================================
        	FogData=Convert_2Bytes_to_SignedInt (Detected_Frame, 1, 0);
        	// Bytes 1 and 2 hold the signed value and byte 3 holds the status.
        	Status = Convert_1Byte_to_SignedInt(Detected_Frame, 3, 0);

		// ====================================
		// 2 - Interpret & Display Frame Data
		// ====================================	
	    	// Display FOG data
		InterpretedFrame = InterpretIntegerAsInt (FogData);
	
		// The status is read as a signed byte, so the 0xFF mask turns 0x9C from -100 back into 156
		// before hex formatting.
		InterpretedFrame += InterpretIntegerAsHex   (Status & 0xFF);    
	    	
	    	InterpretedFrame_AddToList (InterpretedFrame);
	
		return 0;

		}

}
