/*
 * Decodes one fixed-length 56-byte binary navigation frame, which opens with the bytes AA 01 34,
 * into a separator-delimited text line and, while plotting is enabled, into values on the shared
 * Encoder. The constructor registers the sync bytes and frame length through DecodeInit.
 * InterpretFrame reads the inherited Bytes_Frame buffer, not its Decoded_Frame argument, and first
 * checks an XOR checksum. It then scales the fixed-point fields and appends one text line whose
 * column order must match GetFileHeading. Last, it pushes the values to the Encoder and raises the
 * static VelnoDexFrame.FrameReady flag.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class SEANAV_ID1_Decoder extends Decoder {
    
    //Encoder object used for CurvePlot
    private Encoder Encod;
    
    
    /**
     * constructor of the class
     * Décoder initialisation
     * @param Encod
     */
    public SEANAV_ID1_Decoder(Encoder Encod) {
     
        //storing the Encoder
        this.Encod = Encod;
        
        //choose if a CurvePlot implementation will be made
        SetCurvePlotImplementation(true);
        
        //Fill Start_Blk with the chain of caracters that correspond to the start of a SEANA frame
        int Start_Blk_Length = 3;
        byte Start_Blk[] = new byte[Start_Blk_Length];
        // These three sync bytes occupy indexes 0 to 2, so data fields start at index 3 and the
        // checksum sits at index 55, the last of the 56 bytes.
        Start_Blk[0] = (byte)0xAA;Start_Blk[1] = (byte)0x01;Start_Blk[2] = (byte)0x34;
        //Fill Length_Blk with the length we want to have in our Bytes_Frame (the length needed to have the checksum as last byte)
        int Length_Blk = 56;    
        //Initialisation
        DecodeInit(0,Length_Blk,Start_Blk,Start_Blk_Length);    
    }
    

    /**
     * Overrides Decoder function
     */
    @Override
    public String GetFileHeading() {
        String sep= Info.GetSeparator();
        // Each label here must stay in the same order as the appends in InterpretFrame, or the
        // columns of the saved file shift.
        return "TRCounter"+sep+"Status1"+sep+"Status2(bin)"+sep+"Lat(deg)"+sep+"Long(deg)"+sep+"Depth(cm)"+sep+"Day"+sep+"Month"+sep+"Year(-1970)"+sep+
               "Roll(°)"+sep+"Pitch(°)"+sep+"Heading(°)"+sep+"XV1_vel(m/s)"+sep+"XV2_vel(m/s)"+sep+"XV3_vel(m/s)"+sep+
               "XV1_acc(m/s2)"+sep+"XV2_acc(m/s2)"+sep+"XV3_acc(m/s2)"+sep+"Roll_rate(rad/s)"+sep+"Pitch_rate(rad/s)"+sep+"Heading_rate(rad/s)"+sep+
               "Time b31"+sep+"Time(sec)"+sep+"Surge(m)"+sep+ "Sway(m)"+sep+"Heave(m)";
    
    }

    /**
     * Overrides Decoder function
     */
    @Override
    public int InterpretFrame(byte [] Decoded_Frame, int Lenght){
        
        String sep= Info.GetSeparator();
     
        //Verification of checksum        
        byte []Chk = new byte[1];Chk[0]=0;
        boolean error=false;
        // The XOR runs over indexes 1 to 54, so the first sync byte is excluded but the other two
        // are included, and the result must equal byte 55.
        for (int i=1;i<55;i++) Chk[0]^=Bytes_Frame[i];    
        if (Chk[0]!=Bytes_Frame[55]) error=true;
        
        // On a checksum failure the text is set but never added to the list and no Encoder value
        // changes, yet the method still returns 0.
        if (error){
            InterpretedFrame = InterpretString("Checksum error");
            return 0;
        }else{
            //Getting all integer values
            int TRcnt         = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,3,0); 
            int Status1       = Convert_1Byte_to_UnsignedInt(Bytes_Frame,5,0);            
            int Status2       = Convert_1Byte_to_UnsignedInt(Bytes_Frame,6,0);
            
            //Getting all floating values
            float Lat         = (float)(Convert_4Bytes_to_SignedInt(Bytes_Frame,7,0)*180.0/Math.pow(2, 31));                  
            // A signed 32-bit value times 180/2^31 covers ±180 degrees; for example, a raw value
            // of 2^30 gives 90 degrees.
            float Long        = (float)(Convert_4Bytes_to_SignedInt(Bytes_Frame,11,0)*180.0/Math.pow(2, 31)); 
            // The raw integer is negated without scaling, giving the value in the unit the heading
            // labels cm.
            float Alt         = -Convert_4Bytes_to_SignedInt(Bytes_Frame,15,0);    
            
            // The 16-bit date packs day in bits 0 to 4, month in bits 5 to 8 and year in bits 9 to
            // 15. For example, 21615 gives day 15, month 3 and year offset 42.
            int Date          = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 19, 0);
            int Day = Date & (int) 31;//bin:11111
            int Month = (Date & (int) 480) >> 5 ;//bin:111100000
            int Year = (Date & (int) 65024) >> 9 ;//bin:1111111000000000

            // Signed 16-bit angles times 180/2^15 span ±180 degrees; for example, raw 16384 gives
            // 90 degrees.
            float Roll        = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,21,0)*180.0/Math.pow(2, 15));                    
            // Pitch is negated here, and the pitch rate below is too, so both text and plot carry
            // the flipped sign.
            float Pitch       = -(float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,23,0)*180.0/Math.pow(2, 15));
            // Heading is read unsigned, so it spans 0 up to just under 360 degrees instead of
            // going negative.
            float Heading     = (float)(Convert_2Bytes_to_UnsignedInt(Bytes_Frame,25,0)*180.0/Math.pow(2, 15));      
            // Velocities and accelerations share a full scale of ±32; rates below use ±4 and
            // surge, sway and heave use ±64.
            float XV1_vel     = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,27,0)*32.0/Math.pow(2, 15));                    
            float XV2_vel     = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,29,0)*32.0/Math.pow(2, 15));                    
            float XV3_vel     = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,31,0)*32.0/Math.pow(2, 15));                                                        
            float XV1_acc     = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,33,0)*32.0/Math.pow(2, 15));                           
            float XV2_acc     = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,35,0)*32.0/Math.pow(2, 15));                    
            float XV3_acc     = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,37,0)*32.0/Math.pow(2, 15));   
            float Roll_rate   = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,39,0)*4.0/Math.pow(2, 15));
            float Pitch_rate  = -(float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,41,0)*4.0/Math.pow(2, 15));                    
            float Heading_rate= (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,43,0)*4.0/Math.pow(2, 15));    
                    
            // Masking keeps the low 31 bits, and dividing by 2^14 gives seconds; for example,
            // 16384 gives 1.0 s.
            int FieldTime     = Convert_4Bytes_to_SignedInt(Bytes_Frame,45,0) & 0x7FFFFFFF;    
            // Bit 7 of byte 48, the last byte of the time field, is kept on its own; the mask
            // leaves only 0 or 128 whatever the sign extension.
            int MSBFieldTime  = Convert_1Byte_to_SignedInt(Bytes_Frame,48,0) & 0x80;
            
            float Time        = (float)(FieldTime*1.0/Math.pow(2, 14));          
            float Surge       = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,49,0)*64.0/Math.pow(2, 15));                    
            float Sway        = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,51,0)*64.0/Math.pow(2, 15));
            float Heave       = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,53,0)*64.0/Math.pow(2, 15));   
          
            //Build text line containing datas :
            InterpretedFrame =  InterpretIntegerAsInt(TRcnt);
            InterpretedFrame += InterpretIntegerAsInt(Status1);
            InterpretedFrame += InterpretIntegerAsBin(Status2); 
            
            InterpretedFrame += InterpretDouble(Lat,124);  
            InterpretedFrame += InterpretDouble(Long,125); 
            InterpretedFrame += InterpretDouble(Alt,126); 
            
            InterpretedFrame += InterpretIntegerAsInt(Day);
            InterpretedFrame += InterpretIntegerAsInt(Month);
            InterpretedFrame += InterpretIntegerAsInt(Year);
            
            InterpretedFrame += InterpretDouble(Roll,104); 
            InterpretedFrame += InterpretDouble(Pitch,105);   
            InterpretedFrame += InterpretDouble(Heading,103);
       
            InterpretedFrame += InterpretDouble(XV1_vel,136); 
            InterpretedFrame += InterpretDouble(XV2_vel,137); 
            InterpretedFrame += InterpretDouble(XV3_vel,138);
            
            InterpretedFrame += InterpretDouble(XV1_acc,309); 
            InterpretedFrame += InterpretDouble(XV2_acc,310); 
            InterpretedFrame += InterpretDouble(XV3_acc,311);  
            
            InterpretedFrame += InterpretDouble(Roll_rate,111);
            InterpretedFrame += InterpretDouble(Pitch_rate,112);
            InterpretedFrame += InterpretDouble(Heading_rate,110);

            // The separately kept top time bit is written as a single character '1' or '0' for the
            // Time b31 column.
            if (MSBFieldTime == 128) InterpretedFrame += '1';    
            else InterpretedFrame += '0'; 
            
            // The character appended above carries no separator of its own, so one is added by
            // hand to keep the following columns under their headings.
            InterpretedFrame+=sep; 
            
            InterpretedFrame += InterpretDouble(Time,100);         
            InterpretedFrame += InterpretDouble(Surge,150);         
            InterpretedFrame += InterpretDouble(Sway,151); 
            InterpretedFrame += InterpretDouble(Heave,148); 
            
            // Only frames that pass the checksum reach the list.
            InterpretedFrame_AddToList(InterpretedFrame);
            
            //Check if we use CurvePlot feature
            if (GetCurvePlotImplementation()){ 
                
                Encod.setValue(100,Time,31);                
                
                Encod.setValue(155,Day,1000);                
                Encod.setValue(156,Month,1000);
                // The date fields go to the Encoder, with 1970 added back to the year offset.
                Encod.setValue(157,Year+1970,1000);
                
                Encod.setValue(1003,Status1,1000);  
                Encod.setValue(1027,Status2,1000);         
              
                Encod.setValue(124,Lat,1);     
                Encod.setValue(125,Long,1);     
                Encod.setValue(126,Alt,15);    
                
                Encod.setValue(103,Heading,1); 
                Encod.setValue(104,Roll,1);       
                Encod.setValue(105,Pitch,1); 
                
                Encod.setValue(133,XV1_vel,21); 
                Encod.setValue(134,XV2_vel,21); 
                Encod.setValue(135,XV3_vel,21); 
                
                Encod.setValue(121,XV1_acc,43); 
                Encod.setValue(122,XV2_acc,43); 
                Encod.setValue(123,XV3_acc,43);

                Encod.setValue(110,Heading_rate,52); 
                Encod.setValue(111,Roll_rate,52); 
                Encod.setValue(112,Pitch_rate,52);

                Encod.setValue(148,Heave,11); 
                Encod.setValue(150,Surge,11); 
                Encod.setValue(151,Sway,11);

                
                //notify that a frame is ready to be plot
                VelnoDexFrame.FrameReady=true; 
            }
         
         }
        return 0; 
    }
 
}
