package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Decoder for SEATEX DHEAVE frames: start bytes 0xAA 0x52, 13 bytes long, with no checksum.
 */
public class SEATEX_DHEAVE_Decoder extends Decoder {
    
    //Encoder object used for CurvePlot
    private Encoder Encod;
    
    
    /**
     * constructor of the class
     * Décoder initialisation
     * @param Encod
     */
    public SEATEX_DHEAVE_Decoder(Encoder Encod) {
        
        //storing the Encoder
        this.Encod = Encod;
        
        //choose if a CurvePlot implementation will be made
        SetCurvePlotImplementation(true);
        
        //Fill Start_Blk with the chain of caracters that correspond to the start of a SEATEX_DHEAVE frame
        int Start_Blk_Length = 2;
        byte Start_Blk[] = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte)0xAA;Start_Blk[1] = (byte)0x52;
        //Fill Length_Blk with the length we want to have in our Bytes_Frame
        int Length_Blk = 13;    
        //Initialisation
        DecodeInit(0,Length_Blk,Start_Blk,Start_Blk_Length);    
        
    }
    

    /**
     * Overrides Decoder function
     */
    @Override
    public String GetFileHeading() {
        Info.GetSeparator();
        return "Standard decoding only";    
    
    }

    /**
     * Overrides Decoder function
     * No Checksum for this protocol
     */
    @Override
    public int InterpretFrame(byte [] Decoded_Frame, int Lenght){

        // With no checksum, re-checking the start bytes is the only validation of the frame.
        if ((Bytes_Frame[0] & 0xFF)!= 0xAA || (Bytes_Frame[1] & 0xFF)!= 0x52) return -1;
        
        //Getting all values
        int  Time_s    = Convert_4Bytes_to_SignedInt(Bytes_Frame,2,1);

        int  Time_us   = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,6,1);	
        // The sub-second field is scaled by 1/10000, so 5000 adds 0.5 s.
        double  Heave_Time   = Time_s + Time_us/10000.0;

        // The heave value is negated, then divided by 100 keeping the fractional part.
        double  Heave     = -Convert_2Bytes_to_SignedInt(Bytes_Frame,8,1)/100.0;	

        int  Heave_Valid   = Convert_1Byte_to_SignedInt(Bytes_Frame,10,1);
        
        //Convert timestamp into dayTime
        long timeStamp= Time_s*1000L;
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(timeStamp);
        // The time zone is set to GMT so that the hour, minute and second are read in UTC.
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        // This gives the seconds since midnight UTC plus the fractional part of the second.
        float Heave_DayTime = (float) (c.get(Calendar.HOUR_OF_DAY)*3600 + c.get(Calendar.MINUTE)*60 + c.get(Calendar.SECOND) +Time_us/10000.0F);
        
        //Check if we use CurvePlot feature
        if (GetCurvePlotImplementation()){ 
            
            Encod.setValue(342,Heave_Time,31);
            Encod.setValue(155,Heave_DayTime,31);
            Encod.setValue(117,Heave,11);	
            Encod.setValue(1030,Heave_Valid,1000);	
            
            //notify that a frame is ready to be plot
            VelnoDexFrame.FrameReady=true; 

        }
        return 0;
    }
}
