package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * This class is the logger class for the SPERRY_ATT_STAN_Decoder format
 * 
 */
public class SPERRY_ATT_STAN_Decoder extends Decoder
{
    
    /**
     * Held for the object's lifetime; every decoded frame is pushed to this same encoder for
     * plotting.
     */
    private Encoder Encod;
    
    /**
     * constructor of the class.
     * @param Encod is the encoder object to plot the decoded data. 
     */
    public SPERRY_ATT_STAN_Decoder(Encoder Encod)
    {
        this.Encod = Encod;

        SetCurvePlotImplementation(true); // we provide a curve implementatio 

        final int Start_Blk_Length = 2;
        
            byte[] Start_Blk = new byte[Start_Blk_Length]; 

            Start_Blk[0] = (byte) 0xAA;     // we first look for 0xAA 0x55
            Start_Blk[1] = (byte) 0x55;
        
        // 18 bytes: header 0 to 1, status/time 2 to 3, six 16-bit fields 4 to 15, and two check
        // bytes 16 to 17.
        final int Length_Blk = 18; 
        
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length); // Filling the object
    } 
	
    /**
     * This is the method to fill the file header according to the current format
     * @return a string containing the header.
     */
    @Override
    public String GetFileHeading()
    {

        String sep = Info.GetSeparator(); // gets the separator
        return "Time(s)" + sep + 
               "Heading(\u00b0)" + sep 
                + "Roll(\u00b0)" + sep 
                + "Pitch(\u00b0)" + sep 
                + "HeadingRate(\u00b0/s)" + sep
                + "RollRate(\u00b0/s)" + sep
                + "PitchRate(\u00b0/s)" + sep
                + "Status(bits 11 to 15)";

    }

    /**
     * the method might fill the InterpretedFrame string to be seen on the screen
     * and saved in the file at the end of each frame. The method may also pass
     * the decoded values to the encoder for the curve plot window.
     * @return 0
     */
    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Lenght)
    {    
            byte Chk[] = new byte[1];
        
            // Rejected frames return 0 like good ones, but nothing is plotted or listed.
            if((Detected_Frame[0] != (byte) 0xAA) ) return 0;
                if((Detected_Frame[1] != (byte) 0x55)) return 0;

            // The byte sum of 0 to 15 wraps modulo 256, header included.
            for(int i=0; i<16; i++) Chk[0] += Detected_Frame[i];
                // Byte 16 must be the negated sum and byte 17 its bitwise complement; both are
                // compared as bytes, modulo 256.
                if (Detected_Frame[16] != (byte) -Chk[0]) return 0;
                if (Detected_Frame[17] != (byte) ~-Chk[0]) return 0;

            int Status;
        
            Status = Convert_2Bytes_to_UnsignedInt(Detected_Frame,2, 1);

            // The low 10 bits count time in steps of 1/799 s, e.g. 799 gives 1.0 s.
            double Time = (Status & 0x3FF) / (double) 799; // time in seconds
        
                // Flags are kept as masked values, e.g. a set fail bit gives 0x8000, not 1.
                int Status_Alignment = Status & 0x800; // not properly aligned                
                int Status_SysWarning = Status & 0x1000;
                int Status_SysAlarm = Status & 0x2000;
                int Status_SysMalFunction = Status & 0x4000;
                int Status_SysFail = Status & 0x8000;
            
            // Keeps only the top six status bits for display, dropping time.
            Status       = Status & 0xFC00;
                                
            double Heading, Roll, Pitch, HeadingRate, RollRate, PitchRate;
        
            // Unsigned, so the full 0 to 65535 range maps to 0 up to just under 360 degrees; roll
            // and pitch span plus or minus 90.
            Heading = (double) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 4, 1) * 180 / (double) 0x8000;
            Roll = (double) Convert_2Bytes_to_SignedInt(Detected_Frame, 6, 1) * 90 / (double) 0x8000;
            Pitch = (double) Convert_2Bytes_to_SignedInt(Detected_Frame, 8, 1) * 90 / (double) 0x8000;

            // Rates have full scale of plus or minus 45 deg/s.
            HeadingRate = (double) Convert_2Bytes_to_SignedInt(Detected_Frame, 10, 1) * 45 / (double) 0x8000;
            RollRate = (double) Convert_2Bytes_to_SignedInt(Detected_Frame, 12, 1) * 45 / (double) 0x8000;
            PitchRate = (double) Convert_2Bytes_to_SignedInt(Detected_Frame, 14, 1) * 45 / (double) 0x8000;
        
            if(GetCurvePlotImplementation() == true) {   
            
                Encod.setValue(100, (float) Time, 31);                   
            
                Encod.setValue(103, (float) Heading, 1);
            
                Encod.setValue(104, (float) Roll, 1);
                // Unlike SPERRY_ATT_Decoder, pitch and pitch rate are inverted here while roll
                // keeps its sign.
                Encod.setValue(105, (float)-Pitch, 1);
            
                Encod.setValue(110, (float) HeadingRate, 51);
                Encod.setValue(111, (float) RollRate, 51);
                Encod.setValue(112, (float)-PitchRate, 51);
            
                Encod.setValue(1003, Status_Alignment, 1000);
                Encod.setValue(1019, Status_SysWarning, 1000);
                Encod.setValue(1020, Status_SysAlarm, 1000);
                Encod.setValue(1021, Status_SysMalFunction, 1000);
                Encod.setValue(1022, Status_SysFail, 1000);

                // Raised only after all values are set, so the app never plots a half-updated
                // frame.
                VelnoDexFrame.FrameReady = true;
            }
        
            InterpretedFrame       = InterpretDouble(Time);         
            InterpretedFrame       += InterpretDouble(Heading);  
            InterpretedFrame       += InterpretDouble(Roll);
            InterpretedFrame       += InterpretDouble(Pitch);
            InterpretedFrame       += InterpretDouble(HeadingRate);
            InterpretedFrame       += InterpretDouble(RollRate);
            InterpretedFrame       += InterpretDouble(PitchRate);
            InterpretedFrame       += InterpretIntegerAsBin(Status);
        
            InterpretedFrame_AddToList(InterpretedFrame);

        return 0;   // No error	                             
    }

    
}
