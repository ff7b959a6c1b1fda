package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**********************************************************************************************
 *																							  *
 * 				Class  : DCN_STD_LOCH_Decoder extends Decoder 	                              *
 * 			  Project  : Reco de Trames de Protocoles de Comunications                        *
 * 						  												                      *
 ***********************************************************************************************/
public class DCN_STD_LOCH_Decoder extends Decoder {

	// Private variable
	private Encoder Encod;
	

	/**********************************************************************************************
	 * DCN_STD_LOCH_Decoder				  													  *
	 *																							  *
	 * Creator for DCN_STD_LOCH_Decoder class														  *
	 * 																							  *
 	 **********************************************************************************************/
	public DCN_STD_LOCH_Decoder(Encoder Encod) {

		this.Encod = Encod;
		SetCurvePlotImplementation(true);	

		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0] = (byte) 0x01;
		int Length_Blk = 3;
			
		// Registers a 3-byte frame starting with 0x01: a status byte then two speed bytes.
		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}


	/**********************************************************************************************
	 * GetFileHeading						  													  *
	 *																							  *
	 * Public String GetFileHeading												 				  	  *
	 * 																							  *
	 * Returns : a string with a heading name for each field									  *
 	 **********************************************************************************************/
    @Override
	public String GetFileHeading() {
		return "Standard Decoding only";
	}


	/**********************************************************************************************
	 * InterpretFrame						  													  *
	 *																							  *
	 * Public int InterpretFrame ( byte[] Detected_Frame, int Lenght )							  *
	 * 																							  *
	 * 	Abstract method implemented from the Decoder Class containing the logic to				  *
	 * 	interpret the Detected Frame															  *
	 *																							  *
	 * Parameters: 																				  *
	 * 		- Detected_Frame: Binary Array containing the Raw Detected_Frame					  *
	 *		- Length: Length of the Detected_Frame												  *
	 *																							  *
	 *	Returns: int ( 0 if sucessful others if error )					            		      *
	 *																							  *
	 **********************************************************************************************/
	@Override
	public int InterpretFrame ( byte[] Detected_Frame, int Lenght )
	{
		int Status;
		int speed;				
		int sign;
		double fspeed; 	
		int Status_Test, Status_Simulation, Status_Damage, Status_Operational;

		Status = Convert_1Byte_to_UnsignedInt(Detected_Frame, 1,1);	
		// The low 7 bits of byte 1 form the high byte of the magnitude and byte 2 the low byte,
		// so speed holds 0..32767.
		speed = (((int) Detected_Frame[1] & 0x7F) << 8) | ((int)Detected_Frame[2] & 0xFF); 
	    	// Bit 7 of byte 1 gives the sign, which is applied to the magnitude.
	    	sign  = (int)Detected_Frame[1] & 0x80;  
	    	if(sign==128)
	    		speed = - speed;
	    	// 32768 units equal 60; the plot receives this scaled speed.
	    	fspeed = (double)60.0*speed/32768.0; 
	    
	    	if(GetCurvePlotImplementation())	
	    	{ 	
	    		// Plot Frame by frame
		    	Status = (int) (Status &(0x27));	    	
			// Test Mode only Bit 3
			Status_Test = (Status &(0x08));
		    	// Simulation Mode only Bit 4
			Status_Simulation = (Status &(0x10));
		    	// Damage Report only Bit 5
			Status_Damage = (Status &(0x20));
		    	// Operational Status only Bit 6
			Status_Operational = (Status &(0x40));
		    	
	    		// Only Status bits 0, 1, 2 and 5 survive the 0x27 mask, so the Test (0x08) and
	    		// Operational (0x40) values are always 0 and none of the bit variables are sent.
	    		Encod.setValue(0x3E8, Status, 1000);	
	    		Encod.setValue(0xF1, (float) fspeed, 11);		
	    		VelnoDexFrame.FrameReady = true;
	    	}			
	    	// Sends the frame to the list which is being stored.
		InterpretedFrame_AddToList( InterpretedFrame );		
						
		return 0;
	}
}
