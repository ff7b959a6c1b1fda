package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * This class is the logger class for the SOC_AUTOSUB_Decoder format
 * 
 */
public class SOC_AUTOSUB_Decoder extends Decoder
{
	private final Encoder Encod;
        /**
         * Refreshed on every frame, so a protocol change in Info takes effect on the next frame.
         */
        private String ProtocolName;
        
	/**
	 * constructor of the class.
	 * @param Encod is the encoder object to plot the decoded data. 
	 */	
	public SOC_AUTOSUB_Decoder(Encoder Encod)
	{
            this.Encod = Encod;

            SetCurvePlotImplementation(true); // we provide a curve implementatio 

            final int Start_Blk_Length = 1;
            byte[] Start_Blk = new byte[Start_Blk_Length]; 
            Start_Blk[0] = (byte) '$';      // we first look for $
	    
            // 61 bytes: '$' at 0, payload up to 59, and the checksum byte at 60.
            final int Length_Blk = 61;

            // Filling the object
            DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	} 
	
	/**
	 * This is the method to fill the file header according to the current format
	 * @return a string containing the header.
	 */
	@Override
	public String GetFileHeading()
	{
            String sep = Info.GetSeparator(); // gets the separator
            return    "Status" + sep + "Heading(\u00b0)" + sep 
                    + "Roll(\u00b0)" + sep + "Pitch(\u00b0)" + sep 
                    + "XV3_rate(\u00b0/s)" + sep
                    + "XV1_rate(\u00b0/s)" + sep
                    + "XV2_rate(\u00b0/s)" + sep
                    + "Depth(m)" + sep 
                    + "Douwn_speed(m/s)" + sep
                    + "East_speed(m/s)" + sep
                    + "South_speed(m/s)" + sep
                    + "Lat(\u00b0)" + sep                                                 
                    + "Long(\u00b0)" + sep
                    + "LogStd(\u00b0)or Time(s)" + sep
                    + "Cnt";
	}

	/**
	 * the method might fill the InterpretedFrame string to be seen on the screen
	 * and saved in the file at the end of each frame. The method may also pass
	 * the decoded values to the encoder for the curve plot window.
	 * @return 0, -1 if erro occurs 
	 */
	@Override
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght)
	{
            float Log_std = 0;
            double Time_s = 0;
            ProtocolName = Info.GetProtocolName();
            
            // Checks the chksum, return -1 in case of error
            
            byte[] Chk = new byte[1];
            
            // The sum of bytes 0 to 59, including the '$', wraps modulo 256 in the single byte.
            for(int i=0; i<60; i++) Chk[0] += Bytes_Frame[i];
                
            // On mismatch no values are plotted or listed; only the error text is set.
            if(Chk[0] != Bytes_Frame[60]){
                InterpretedFrame = InterpretString("Checksum error");
                return -1; // return -1 in case of Checksum error
            }
            // Outside DORADO_2, bytes 54 to 57 must be zero
            if(!ProtocolName.matches("DORADO_2")) {
                // A non-zero spare byte rejects the frame silently, with no interpreted text.
                for(int n=54; n<58; n++) {if(Bytes_Frame[n] != 0) return -1; }
            }
            // Retrieves INT data
            
            int Status = (int)Bytes_Frame[1];
            
            // Retrieves float data
            
            float Heading = (float) (Convert_4Bytes_to_Float(Bytes_Frame, 2, 1) * 180.0 / Math.PI);
            // Angles arrive in radians and are converted to degrees, e.g. pi/2 gives 90.
            float Roll = (float) (Convert_4Bytes_to_Float(Bytes_Frame, 6, 1) * 180.0 / Math.PI);            
            float Pitch = (float) (Convert_4Bytes_to_Float(Bytes_Frame, 10, 1) * 180.0 / Math.PI);
            float XV3RotRate = (float) (Convert_4Bytes_to_Float(Bytes_Frame, 14, 1) * 180.0 / Math.PI);
            float XV1RotRate = (float) (Convert_4Bytes_to_Float(Bytes_Frame, 18, 1) * 180.0 / Math.PI);
            float XV2RotRate = (float) (Convert_4Bytes_to_Float(Bytes_Frame, 22, 1) * 180.0 / Math.PI);
            // Depth and speeds are passed through without scaling.
            float Depth = Convert_4Bytes_to_Float(Bytes_Frame, 26, 1);
            float Down_speed = Convert_4Bytes_to_Float(Bytes_Frame, 30, 1);
            float East_speed = Convert_4Bytes_to_Float(Bytes_Frame, 34, 1);
            float South_speed = Convert_4Bytes_to_Float(Bytes_Frame, 38, 1);
            
            // Retrieves double data
            
            double Lat = Convert_4Bytes_to_SignedInt(Bytes_Frame, 42, 1) * 180.0 / (double) 2147483648L;
            // The signed 32-bit value is scaled so 2^31 maps to 180 degrees, e.g. 0x40000000 gives
            // 90.
            double Long = Convert_4Bytes_to_SignedInt(Bytes_Frame, 46, 1) * 180.0 / (double) 2147483648L;
            
            
            // Specific parts associated to DORADO_2
            
            if(ProtocolName.matches("DORADO_2")) {
                // For DORADO_2, bytes 50 to 57 form one 8-byte double time, which is why the
                // spare-byte check is skipped.
                if(Long < 0) Long = 360+Long;
                Time_s = Convert_8Bytes_to_Double(Bytes_Frame, 50, 1);
                
            } else {                
                // Outside DORADO_2 only bytes 50 to 53 are used; 54 to 57 were checked as zero
                // above.
                Log_std = (float) (Convert_4Bytes_to_Float(Bytes_Frame, 50, 1) * 180.0 / Math.PI);
            }
            
            
            
            // Put counter
            
            int Cnt = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 58, 1);
                     
            // We fill the plotting array if plotting is activated
            
            if(GetCurvePlotImplementation() == true) {
                
                // The raw status byte is signed here, so values of 0x80 and above plot as
                // negative.
                Encod.setValue(1000, Bytes_Frame[1], 1000);
                
                if(ProtocolName.matches("DORADO_2")) Encod.setValue(102, Time_s, 31);
                else Encod.setValue(258, Log_std, 1);
                
                Encod.setValue(103, Heading, 1);
                Encod.setValue(104, Roll, 1);
                Encod.setValue(105, Pitch, 1);
                
                Encod.setValue(116, XV3RotRate, 51);
                Encod.setValue(114, XV1RotRate, 51);
                // Sign flips on XV2 rate, depth, down and south speed keep plotted axes in the
                // plot's convention; the listed text keeps the raw signs.
                Encod.setValue(115, -XV2RotRate, 51);
                
                Encod.setValue(126, -Depth, 11);
                
                Encod.setValue(138, -Down_speed, 21);
                Encod.setValue(137, East_speed, 21);
                Encod.setValue(136, -South_speed, 21);
                
                Encod.setValue(124, Lat, 1);
                Encod.setValue(125, Long, 1);
                
                // Same counter as Cnt, re-read from bytes 58 and 59.
                Encod.setValue(701, Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 58, 1), 1000);
                     
                VelnoDexFrame.FrameReady = true;
            }
            
            // We fill the returned data
            
            InterpretedFrame       = InterpretIntegerAsInt(Status);
            
            InterpretedFrame       += InterpretFloat(Heading, 103);
            InterpretedFrame       += InterpretFloat(Roll, 104);
            InterpretedFrame       += InterpretFloat(Pitch, 105);
            
            InterpretedFrame       += InterpretFloat(XV3RotRate, 314);
            InterpretedFrame       += InterpretFloat(XV1RotRate, 312);
            InterpretedFrame       += InterpretFloat(XV2RotRate, 313);
            
            InterpretedFrame       += InterpretFloat(Depth, 246);
                
            InterpretedFrame       += InterpretFloat(Down_speed, 138);
            InterpretedFrame       += InterpretFloat(East_speed, 137);
            InterpretedFrame       += InterpretFloat(South_speed, 136);
            
            InterpretedFrame       += InterpretDouble(Lat, 124);
            InterpretedFrame       += InterpretDouble(Long, 125);
            
            // This column holds either time or LogStd, matching the shared header title.
            if(ProtocolName.matches("DORADO_2")) InterpretedFrame       += InterpretDouble(Time_s, 6);
            else InterpretedFrame       += InterpretFloat(Log_std, 130);   
            
            InterpretedFrame       += InterpretIntegerAsInt(Cnt);
            InterpretedFrame_AddToList(InterpretedFrame);

	    // Returned even when DORADO_2 longitude was wrapped; only checksum or spare-byte failures
	    // return -1.
	    return 0;	// No errro	                             
	}
}
