/*
 * Decodes fixed 118-byte binary navigation frames that start with '$' followed by a zero byte. The
 * constructor gives the base Decoder that two-byte start sequence and the frame length, and the
 * base Decoder passes each detected frame to InterpretFrame. InterpretFrame checks the additive
 * checksum and the two header bytes, unpacks the packed time field, and reads floats and integers
 * at fixed offsets, converting position and temperature units. It then stores the values in the
 * shared Encoder under numeric ids and, while curve plotting is enabled, raises the global
 * VelnoDexFrame.FrameReady flag after all values are stored.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 *  ADVANS IMU decoder: data size = 118 including checksum
 * 
 * '$': 1 byte                                          ( offset = 0)
 * 1 byte = 0x00                                        ( offset = 1)
 * time on 4 bytes                                      ( offset = 2)
 *    hours on the 5 most significant bits
 *    then minutes on 6 bits
 *    then seconds on 6 bits
 *    then sub-seconds on 15 bits, 20000 ticks per second
 * rotation XV1..XV3, acceleration XV1..XV3, roll, pitch, heading: floats    ( offset = 6 to 41)
 * longitude, latitude: signed 32 bits mapped to +/-180 degrees              ( offset = 42, 46)
 * altitude, north, east and vertical speed: floats                          ( offset = 50 to 65)
 * standard deviations: floats                                               ( offset = 66 to 101)
 * user, algo 1 and algo 2 status: 4 bytes each                              ( offset = 102 to 113)
 * temperature: 2 bytes, tenths of kelvin                                    ( offset = 114)
 * checksum: 2 bytes, sum of bytes 0 to 115                                  ( offset = 116)
 */


public class ADVANS_NAV_IMU_Decoder extends Decoder
{   private Encoder Encod;

    public ADVANS_NAV_IMU_Decoder(Encoder Encod)
    {   this.Encod = Encod;
        SetCurvePlotImplementation( true );
        
       // define start sequence characters
       int Start_Blk_Length = 2;
       byte Start_Blk[] = new byte[Start_Blk_Length];
       Start_Blk[0] = (byte)0x24; // 1st byte
       Start_Blk[1] = (byte)0x00; // 2nd byte
       int Length_Blk = 118;   
       // The length of 118 includes the two checksum bytes, and InterpretFrame reads up to offset
       // 117, so each detected frame must be at least that long.
       DecodeInit( 0, Length_Blk, Start_Blk, Start_Blk_Length );    
    }

    // ***********************************
    @Override
    public String GetFileHeading()
    {    String sep = "\t";

         // Sets the shared separator to a tab as a side effect; the returned heading is a fixed
         // notice, not a list of column names.
         Info.SetSeparator(sep);
         return( "Standard decoding only" );
    }  
        
    // ************************************
    @Override
    public int InterpretFrame( byte[] Detected_Frame, int Lenght )
    {
        // Each byte is masked with 0xff so bytes above 0x7F add 128..255 instead of a negative
        // value; at most 116 x 255 = 29580, so the sum fits in the 16-bit field without wrapping.
        int Chk = 0;    
        for (int i = 0; i < 116; i++)
        {
            Chk +=  Bytes_Frame[i]&0xff;
        }
        
        // The received checksum is the unsigned 2-byte value at offsets 116 and 117, compared with
        // the whole int sum.
        int ChkRec =  Convert_2Bytes_to_UnsignedInt( Detected_Frame, 116, 1 );

        // On a mismatch the frame is rejected with -1 before any value reaches the Encoder.
        if( Chk != ChkRec)
        {
            System.out.print("Checksum error\n");
            InterpretedFrame = InterpretString("Checksum error");

            return( -1 );
        }

        // The header bytes are checked only after the checksum, so a frame with a wrong header but
        // a matching sum is reported as a header error.
        if( Bytes_Frame[0] != '$')
        {
            InterpretedFrame = InterpretString("Header 1 error");

            return( -1 );
        }

        if( Bytes_Frame[1] != '\0')
        {
            InterpretedFrame = InterpretString("Header 2 error");

            return( -1 );
        }
        
        // ****************************** time stamp ******************************
        int Time = (int)Convert_4Bytes_to_UnsignedInt( Bytes_Frame, 2, 1 );        
        // The unsigned shift matters here: hours fill the top 5 bits, and a signed shift would
        // give a negative value once bit 31 is set (hours 16 and above).
        int hours = (Time & 0xF8000000)>>>27;
        // A value of exactly 24, like 60 in the checks below, still passes; only larger values
        // reject the frame.
        if( hours > 24 )
        {   InterpretedFrame = InterpretString("Hour field is upper than 24 hours");
            return( -1 );
        }        
        int minutes = (Time & 0x07E00000)>>21;
        if( minutes > 60 )
        {   InterpretedFrame = InterpretString("Minute field is upper than 60 minutes");
            return( -1 );
        }
        int secs = (Time & 0x001F8000)>>15;
        if( secs > 60 )
        {   InterpretedFrame = InterpretString("Second field is upper than 60 seconds");
            return( -1 );
        }
        // The lowest 15 bits are sub-second ticks, divided by 20000 below to give fractions of a
        // second.
        int microsec = (Time & 0x00007FFF);
        // Example: hours 11, minutes 5, seconds 16 and 10000 ticks give 39600 + 300 + 16 + 0.5 =
        // 39916.5 seconds.
        double TimeInSeconds = (hours*3600.0) + (minutes*60.0) + secs + (microsec / 20000.0);

        float RawRotXV1 = Convert_4Bytes_to_Float( Bytes_Frame, 6, 1 );
        float RawRotXV2 = Convert_4Bytes_to_Float( Bytes_Frame, 10, 1 );  
        float RawRotXV3 = Convert_4Bytes_to_Float( Bytes_Frame, 14, 1 );  

        float AccXV1 = Convert_4Bytes_to_Float( Bytes_Frame, 18, 1 );
        float AccXV2 = Convert_4Bytes_to_Float( Bytes_Frame, 22, 1 );
        float AccXV3 = Convert_4Bytes_to_Float( Bytes_Frame, 26, 1 );
        
        float Roll    = Convert_4Bytes_to_Float(  Bytes_Frame, 30, 1 );
        float Pitch   = Convert_4Bytes_to_Float(  Bytes_Frame, 34, 1 );
        float Heading = Convert_4Bytes_to_Float(  Bytes_Frame, 38, 1 );
        // signed 32 bits mapped to +/-180 degrees

        float Longitude = (float)(180.0*((float)Convert_4Bytes_to_SignedInt(Bytes_Frame, 42, 1)/2147483648.0));
        // Example: a raw value of 0x40000000 (1073741824) divided by 2^31 and scaled by 180 gives
        // 90 degrees; the most negative raw value gives exactly -180.
        float Latitude  = (float)(180.0*(Convert_4Bytes_to_SignedInt(Bytes_Frame, 46, 1)/2147483648.0));
        float Altitude = Convert_4Bytes_to_Float( Bytes_Frame, 50, 1 );
        float NorthSpeed = Convert_4Bytes_to_Float( Bytes_Frame, 54, 1 );
        float EastSpeed  = Convert_4Bytes_to_Float( Bytes_Frame, 58, 1 );
        float VertSpeed  = Convert_4Bytes_to_Float( Bytes_Frame, 62, 1 );

        float RollSD = Convert_4Bytes_to_Float(  Bytes_Frame, 66, 1 );
        float PitchSD = Convert_4Bytes_to_Float(  Bytes_Frame, 70, 1 );
        float HeadingSD = Convert_4Bytes_to_Float(  Bytes_Frame, 74, 1 );

        float NorthSpeedSD = Convert_4Bytes_to_Float( Bytes_Frame, 78, 1 );
        float EastSpeedSD  = Convert_4Bytes_to_Float( Bytes_Frame, 82, 1 );
        float VertSpeedSD  = Convert_4Bytes_to_Float( Bytes_Frame, 86, 1 );

        float LatitudeSD = Convert_4Bytes_to_Float(  Bytes_Frame, 90, 1 );
        float LongitudeSD = Convert_4Bytes_to_Float(  Bytes_Frame, 94, 1 );
        float AltitudeSD = Convert_4Bytes_to_Float(  Bytes_Frame, 98, 1 );

        int UserStatus =(int)Convert_4Bytes_to_SignedInt( Bytes_Frame, 102, 1 );
        int Alg1tatus  =(int)Convert_4Bytes_to_SignedInt( Bytes_Frame, 106, 1 );
        int Alg2Status =(int)Convert_4Bytes_to_SignedInt( Bytes_Frame, 110, 1 );

        // tenths of kelvin to degrees Celsius
        float Temperature =(float) (((float)Convert_2Bytes_to_SignedInt( Bytes_Frame, 114, 1 ))/10.0 - 273.15);
               
        //-----------------------------------------------------------------------------------------------------------------------------------
        Encod.setValue( 708, (char)Bytes_Frame[0], 1000 );// Header 1        
        // The header bytes, the time and the status strings are stored whatever the plotting flag
        // is; every other value is stored only inside the block below.
        Encod.setValue( 710, Bytes_Frame[1], 1000 );// Header 2

        Encod.setValue( 778, TimeInSeconds, 31);
        // The status words are read as signed ints, so Integer.toHexString prints their 32 bits as
        // unsigned hex, for example -1 becomes "ffffffff".
        Encod.setValue( 610, Integer.toHexString(UserStatus), 1000 );
        Encod.setValue( 606, Integer.toHexString(Alg1tatus), 1000 );
        Encod.setValue( 607, Integer.toHexString(Alg2Status), 1000 );

        if( GetCurvePlotImplementation() == true )
        {   
            Encod.setValue( 103, Heading, 2);
            Encod.setValue( 107, HeadingSD, 2);
            Encod.setValue( 104, Roll, 2);
            Encod.setValue( 108, RollSD, 2);
            Encod.setValue( 105, Pitch, 2);
            Encod.setValue( 109, PitchSD, 2);

            Encod.setValue( 463, RawRotXV1, 52);   
            Encod.setValue( 464, RawRotXV2, 52);
            Encod.setValue( 465, RawRotXV3, 52);

            Encod.setValue( 466, AccXV1,43);
            Encod.setValue( 467, AccXV2,43);
            Encod.setValue( 468, AccXV3,43);

            Encod.setValue( 136, NorthSpeed,21);
            Encod.setValue( 141, NorthSpeedSD,21);
            Encod.setValue( 137, EastSpeed,21);
            Encod.setValue( 142, EastSpeedSD,21);
            Encod.setValue( 138, VertSpeed,21);
            Encod.setValue( 143, VertSpeedSD,21);

            Encod.setValue( 124, Latitude,1);
            Encod.setValue( 129, LatitudeSD,11);
            Encod.setValue( 125, Longitude,1);
            Encod.setValue( 130, LongitudeSD,11);
            Encod.setValue( 126, Altitude,11);
            Encod.setValue( 131, AltitudeSD,11);
            
            // Temperature is already in degrees Celsius here: 2981 tenths of kelvin give 298.1 -
            // 273.15 = 24.95.
            Encod.setValue( 469, Temperature,1000);

            // Stores the received checksum; it equals the computed sum because mismatches returned
            // earlier.
            Encod.setValue( 724, ChkRec,1000);
     
            // Set last, so the flag goes up only after every value of this frame is in the
            // Encoder.
            VelnoDexFrame.FrameReady = true;
        }

        //--------------------------------------------------------------------------------------------------------------
        return( 0 );
    }
}
