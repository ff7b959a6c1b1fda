package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**********************************************************************************************
 *																							  *
 * 				Class  : DCN_STD_NAV10_Decoder extends Decoder 	                              *
 * 			  Project  : Reco de Trames de Protocoles de Comunications                        *
 * 						  												                      *
 ***********************************************************************************************/
public class DCN_STD_NAV10_Decoder extends Decoder {

	// Private variables
	private Encoder Encod;

	
	/**********************************************************************************************
	 * DCN_STD_NAV10_Decoder				  													  *
	 *																							  *
	 * Creator for DCN_STD_NAV10_Decoder class														  *
	 * 																							  *
 	 **********************************************************************************************/
	public DCN_STD_NAV10_Decoder(Encoder Encod) {

		this.Encod = Encod;
		SetCurvePlotImplementation(true);	

		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0] = (byte) 0x0F;
		// The start byte doubles as the frame length: 0x0F gives 15 bytes, i.e. status plus three
		// 3-byte angles plus two 2-byte values.
		int Length_Blk = Start_Blk[0];
			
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
		int Status, Status_IpAddress, Status_HRPVal, Status_MalFunction, Status_Alignment, Status_Simulation;
		double Heading, Roll, Pitch, VerticalSpeed, Heave;
	 
		Status = Convert_1Byte_to_UnsignedInt(Detected_Frame, 1,1);
		Heading = Convert_3Bytes_to_UnsignedInt(Detected_Frame, 2,1) * 180.0 / (1L << 23);
		Roll = Convert_3Bytes_to_SignedInt(Detected_Frame, 5,1) * 90.0 / (1L << 23);
		Pitch = Convert_3Bytes_to_SignedInt(Detected_Frame, 8,1) * 90.0 / (1L << 23);
    	// 2^15 raw units equal 40 m/s for vertical speed and 400 m for heave.
    	VerticalSpeed = Convert_2Bytes_to_SignedInt(Detected_Frame, 11,1) * 40.0 / (1L << 15);
		Heave = Convert_2Bytes_to_SignedInt(Detected_Frame, 13,1) * 400.0 / (1L << 15);
		
    	if(GetCurvePlotImplementation())	
    	{ 	
    		// Plot Frame by frame
        // IP Address used  Bit 3-4 (0.0.0.0 b00, Port 1 b01, Port 2 b10).
    	Status_IpAddress = (int) (Status &(0x18));    	
    	// Extracting HR=C13 Bit 0
    	Status = (Status &(0x27));    	
    	Status_HRPVal = (int) (Status &(0x01));
    	// Mal Function
    	//Only Bit 1
    	Status_MalFunction = (Status &(0x02));
    	// Alignment
    	//Only Bit 2
    	Status_Alignment = (Status &(0x04));    	
    	// Simulation
    	//Only Bit 5
    	Status_Simulation = (Status &(0x20));    	
    	    	
    	// Status_IpAddress stays shifted (0, 8, 16 or 24) and is not normalised to 0..3.
    	Encod.setValue(0x404, Status_IpAddress, 1000);    
    	Encod.setValue(0x401, Status_HRPVal, 1000);   
    	Encod.setValue(0x3FD, Status_MalFunction, 1000);
	Encod.setValue(0x3EC, Status_Simulation, 1000);
    	Encod.setValue(0x3EB, Status_Alignment, 1000);  
    	Encod.setValue(0x3E8, Status, 1000);
    	
    	Encod.setValue(0x067, (float) Heading, 1);  
    	Encod.setValue(0x068, (float) -Roll, 1);
    	Encod.setValue(0x069, (float) Pitch, 1);
    	// Vertical speed and heave are negated for plotting, as roll is.
    	Encod.setValue(0x08A, (float) -VerticalSpeed, 11);   
   	Encod.setValue(0x094, (float) -Heave, 11);
   	VelnoDexFrame.FrameReady = true;

    	}        
         // Sends the frame to the list which is being stored.
	InterpretedFrame_AddToList( InterpretedFrame );		
						
	// Always returns 0; this decoder has no rejection checks.
	return 0;
	}
}
