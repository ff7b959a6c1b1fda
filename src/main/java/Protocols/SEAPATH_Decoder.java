package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * Class that contains all the decoding functions for SEAPATH
 */

public class SEAPATH_Decoder extends Decoder {
    
    //Encoder object used for CurvePlot
    private Encoder Encod;
    
    
    /**
     * constructor of the class
     * Décoder initialisation
     * @param Encod
     */
    public SEAPATH_Decoder(Encoder Encod) {
        
        //storing the Encoder
        this.Encod = Encod;
        
        //choose if a CurvePlot implementation will be made
        SetCurvePlotImplementation(true);
        
        //Fill Start_Blk with the chain of caracters that correspond to the start of a SEAPATH frame
        int Start_Blk_Length = 1;
        // A SEAPATH frame starts with the single byte 'q' and is 42 bytes long, ending with a
        // 2-byte CRC.
        byte Start_Blk[] = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte)'q';
        //Fill Length_Blk with the length we want to have in our Bytes_Frame (the length needed to have the checksum as last byte)
        int Length_Blk = 42;    
        //Initialisation
        DecodeInit(0,Length_Blk,Start_Blk,Start_Blk_Length);    

    }
    

    /**
     * Overrides Decoder function 
     */
    @Override
    public String GetFileHeading() {
        String sep= Info.GetSeparator();
        return "Time(s)"+sep+"Lat(°)"+sep+"Long(°)"+sep+"Alt(cm)"+sep+"Heave(cm)"+sep+
                "NorthVel(cm/s)"+sep+"EastVel(cm/s)"+sep+"DownVel(cm/s)"+sep+
                "Roll(°)"+sep+"Pitch(°)"+sep+"Head(°)"+sep+
                "RollRate(°)"+sep+"PitchRate(°)"+sep+"Headrate(°)"+sep+"Status";    
    
    }

    /**
     * Overrides Decoder function
     */
    @Override
    public int InterpretFrame(byte [] Decoded_Frame, int Lenght){
        
        //Verification CRC
        int crc1   = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,40,1);
        // The CRC-16 CCITT is computed over bytes 1 to 39 of Decoded_Frame with initial value
        // 0xFFFF and compared with the CRC stored at offsets 40-41.
        int crc2   = Compute_CRC16_CCITT_R(Decoded_Frame,1,39,0xFFFF);
        // On a CRC mismatch nothing is plotted or logged and the method returns -1.
        if (crc1!=crc2) return -1;
        
        //Getting all values
        double Time_s  = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,1,1);
        // This raw byte is sign-extended, so values 128 and above become negative.
        double Time_10us = Bytes_Frame[5];
        // Latitude and longitude use 90/2^30 degrees per unit; for example 2^30 gives 90°.
        double Lat     = Convert_4Bytes_to_SignedInt(Bytes_Frame,6,1)*90.0/Math.pow(2, 30);
        double Long    = Convert_4Bytes_to_SignedInt(Bytes_Frame,10,1)*90.0/Math.pow(2, 30);
        float Alt      = Convert_4Bytes_to_SignedInt(Bytes_Frame,14,1);
        float Heave    = Convert_2Bytes_to_SignedInt(Bytes_Frame,18,1);
        float NorthSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame,20,1);
        float EastSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame,22,1);
        float DownSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame,24,1);
        // Angles and rates use 90/2^14 per unit, so 16384 gives 90; heading is unsigned, covering
        // 0..360°.
        double Roll    = Convert_2Bytes_to_SignedInt(Bytes_Frame,26,1)*90.0/Math.pow(2, 14);
        double Pitch   = Convert_2Bytes_to_SignedInt(Bytes_Frame,28,1)*90.0/Math.pow(2, 14);
        double Heading = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,30,1)*90.0/Math.pow(2, 14);
        double RollRate = Convert_2Bytes_to_SignedInt(Bytes_Frame,32,1)*90.0/Math.pow(2, 14);
        double PitchRate = Convert_2Bytes_to_SignedInt(Bytes_Frame,34,1)*90.0/Math.pow(2, 14);
        double HeadingRate = Convert_2Bytes_to_SignedInt(Bytes_Frame,36,1)* 90.0/Math.pow(2, 14);
        int Status = Bytes_Frame[39] & 0xFF;
  
        
        //Check if we use CurvePlot feature
        if (GetCurvePlotImplementation()){ 
            
            // The sub-second byte is scaled by 0.01 before it is added to the whole seconds.
            Encod.setValue(100,Time_s+Time_10us*0.01,31);		
            Encod.setValue(124,(float)Lat,1);		
            Encod.setValue(125,(float)Long,1);	
                      
            Encod.setValue(126,Alt,15);	
            // Heave, down speed, pitch and pitch rate are negated for plotting only; the text line
            // keeps the raw signs.
            Encod.setValue(148,-Heave,15);	

            Encod.setValue(136,NorthSpeed,26);	
            Encod.setValue(137,EastSpeed,26);	
            Encod.setValue(138,-DownSpeed,26);	

            Encod.setValue(103,(float)Heading,1);	
            Encod.setValue(104,(float)Roll,1);	
            Encod.setValue(105,-(float)Pitch,1);

            
            Encod.setValue(110,(float)HeadingRate,51);	
            Encod.setValue(111,(float)RollRate,51);	
            Encod.setValue(112,-(float)PitchRate,51);

            Encod.setValue(1000,Status,1000);
                                   
            //notify that a frame is ready to be plot
            VelnoDexFrame.FrameReady=true; 
            
        }
              

        //Build text line containing datas :
        InterpretedFrame = "SEAPATH"+Info.GetSeparator();

        InterpretedFrame += InterpretDouble(Time_s+Time_10us*0.01);
        InterpretedFrame += InterpretDouble(Lat,124);  
        InterpretedFrame += InterpretDouble(Long,125);  
        InterpretedFrame += InterpretDouble(Alt,126);  
        InterpretedFrame += InterpretDouble(Heave,148); 

        InterpretedFrame += InterpretDouble(NorthSpeed,136);  
        InterpretedFrame += InterpretDouble(EastSpeed,137);   
        InterpretedFrame += InterpretDouble(DownSpeed,138);  

        InterpretedFrame += InterpretDouble(Roll,104);  
        InterpretedFrame += InterpretDouble(Pitch,105);  
        InterpretedFrame += InterpretDouble(Heading,103);  

        InterpretedFrame += InterpretDouble(RollRate,111);  
        InterpretedFrame += InterpretDouble(PitchRate,112);  
        InterpretedFrame += InterpretDouble(HeadingRate,110);  

        InterpretedFrame += InterpretIntegerAsHex(Status);  

        InterpretedFrame_AddToList(InterpretedFrame);
        
        return 0;   
    }
}
