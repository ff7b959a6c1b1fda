package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * This class decodes the SIMRAD EM attitude format (TSS variant)
 *
 */
public class SIMRAD_EM_TSS_Decoder extends Decoder
{
	private final Encoder Encod;
        
	/**
	 * constructor of the class.
	 * @param Encod is the encoder object to plot the decoded data 
	 */
	public SIMRAD_EM_TSS_Decoder(Encoder Encod)
	{
                this.Encod = Encod;
                
                SetCurvePlotImplementation(true);

                final int Start_Blk_Length = 2;
                final int Length_Blk = 10;

                byte[] Start_Blk_n1 = new byte[Start_Blk_Length];
                byte[] Start_Blk_n2 = new byte[Start_Blk_Length];

                Start_Blk_n1[0] = (byte) 0x90;
                Start_Blk_n1[1] = (byte) 0x90;

                Start_Blk_n2[0] = (byte) 0x9A;
                Start_Blk_n2[1] = (byte) 0x90;
                
                // Both headers share offset 0 and the 10-byte block, so either two-byte start
                // pattern yields the same frame layout below.
                DecodeInit(0, Length_Blk, Start_Blk_n1, Start_Blk_Length); // Valid for 0x90 0x90 style header

                DecodeInit(0, Length_Blk, Start_Blk_n2, Start_Blk_Length); // Valid for 0x9A 0x90 style header
	} 
	
	/**
	 * This is the method to fill the file header according to the current format
	 * @return a string containing the header.
	 */
	@Override
	public String GetFileHeading()
	{
		return "Standard Decoding only";
	}

	/**
	 * the method might fill the InterpretedFrame string to be seen on the screen
	 * and saved in the file at the end of each frame. The method may also pass
	 * the decoded values to the encoder for the curve plot window.
	 * @return 0
	 */
	@Override
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght)
	{
            // Masking with 0xFF keeps the status byte in 0 to 255 instead of sign-extending bytes
            // at 0x80 and above.
            int Status = (int)(Bytes_Frame[0] & 0x000000FF);
            
            // Raw signed units of 0.01, e.g. raw -250 gives -2.50; the last argument selects the
            // byte order for these fields.
            double Roll = Convert_2Bytes_to_SignedInt(Bytes_Frame, 2, 0) * 0.01; // *0.01 due to .01 resolution
            double Pitch = Convert_2Bytes_to_SignedInt(Bytes_Frame, 4, 0) * 0.01;
            double Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 6, 0) * 0.01;
            
            // Heading is read unsigned so raw values above 32767 stay positive, e.g. 35999 gives
            // 359.99.
            double Heading = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 8, 0) * 0.01;
   
            
            if(GetCurvePlotImplementation() == true) {
                Encod.setValue(1000,  Status, 1000);   // Set value status
                             
                // Roll goes to channel 412 here, as in the HEAVE2 variant.
                Encod.setValue(412, (float) Roll, 1);   // Set value Roll 
                
                // Pitch sign is inverted before plotting, so the plot uses the opposite pitch
                // convention to the frame.
                Encod.setValue(105, (float) -Pitch, 1);   // Set value Pitch 
                
                Encod.setValue(148, (float) Heave, 11);   // Set value Heave

                Encod.setValue(103, (float) Heading, 1);   // Set value heading 
                
                // Raised only after all values are set, so the app never plots a half-updated
                // frame.
                VelnoDexFrame.FrameReady = true; // communicate with the app
            }
            
            InterpretedFrame       = "Standard Decoding only";

            InterpretedFrame_AddToList(InterpretedFrame);
                
	    return 0;                             
	}

    
}
