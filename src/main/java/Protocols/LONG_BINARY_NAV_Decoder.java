/*
 * Checks and decodes a 61-byte binary navigation frame that starts with 0x71, covering time,
 * position, altitude, heave, speeds, attitude, rotation rates, a status word and deviations, and
 * sends each to the shared Encoder. It keeps no fields: every value is a local of InterpretFrame,
 * and the text line is the fixed string also used as the CSV heading. A checksum mismatch returns
 * -1 before any field is read.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public  class LONG_BINARY_NAV_Decoder extends Decoder{
    
    // Attributs de classe
   private Encoder Encod;
    
    // =============================================================
    // Constructeur
    // =============================================================
    public LONG_BINARY_NAV_Decoder(Encoder encod){
        super();  
        Encod = encod;
        super.SetCurvePlotImplementation(true);

        // Initalisation du décodeur
        int Start_Blk_Length;
        Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte) 0x71;
        // Nombre de caractères dans la trame entière
        int Length_Blk = 61;
        
        
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public String GetFileHeading(){
        String CsvFileHeading =  "Standard Decoding only";

        return CsvFileHeading;
    }



    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
        
        // CRC CCITT check
        int crc1 = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 59,1);
        // Passed 1 and 58, the first and last indices between the 0x71 start byte and the stored
        // checksum, with 0xFFFF as the last argument.
        int crc2 = Compute_CRC16_CCITT_R(Bytes_Frame,1,58,0xFFFF);
        
        // A mismatch leaves InterpretedFrame as it was, with no error text.
        if (crc1 != crc2) return -1;

        // Acquisition des données --------------------------------------
        
        double TimeTag1 = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 1,1);
        // Unsigned 16-bit at 5-6, combined below as TimeTag1 + TimeTag2/10000, so 12 and 5000 give
        // 12.5.
        double TimeTag2 = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 5,1);
        // Signed 32-bit scaled by 180/2^31, so raw 2^30 gives 90° and raw -2^30 gives -90°.
        double Latitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 7,1)* 180.0/Math.pow(2, 31);
        double Longitude= Convert_4Bytes_to_SignedInt(Bytes_Frame, 11,1)*180.0/Math.pow(2, 31);
        // Altitude, heave and speeds are passed on unscaled, only converted from int to float.
        float Altitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 15,1);
        float Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 19,1);
        float NorthSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 21,1);
        float EastSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 23,1);
        float DownSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 25,1);
        // Angles and rates use 180/2^15, so raw 16384 gives 90; heading is read unsigned, so raw
        // 49152 gives 270 rather than a negative value.
        double Roll = Convert_2Bytes_to_SignedInt(Bytes_Frame, 27,1)*180/Math.pow(2, 15);
        double Pitch = Convert_2Bytes_to_SignedInt(Bytes_Frame, 29,1)*180/Math.pow(2, 15);
        double Heading= Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 31,1)*180/Math.pow(2, 15);
        double XV1RotRate= Convert_2Bytes_to_SignedInt(Bytes_Frame, 33,1)*180/Math.pow(2, 15);
        double XV2RotRate= Convert_2Bytes_to_SignedInt(Bytes_Frame, 35,1)*180/Math.pow(2, 15);
        double XV3RotRate= Convert_2Bytes_to_SignedInt(Bytes_Frame, 37,1)*180/Math.pow(2, 15);
        // toHexString prints the two's-complement bits, so raw -1 becomes ffffffff.
        String UserStatus= Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame,39,1));
        float LatSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 43,1);
        float LongSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 45,1);
        float NorthSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 47,1);
        float EastSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 49,1);
        float DownSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 51,1);
        // Deviations use 90/2^15, half the attitude scale, so raw 16384 gives 45.
        double RollSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 53,1)*90/Math.pow(2, 15);
        double PitchSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 55,1)*90/Math.pow(2, 15);
        double HeadingSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 57,1)*90/Math.pow(2, 15);
        
        
        // Plotting data ----------------------------------------------   
        if (GetCurvePlotImplementation()){
            
            Encod.setValue(100,TimeTag1+TimeTag2/10000, 31);
            Encod.setValue(124,(float) Latitude,1);
            Encod.setValue(125,(float) Longitude,1);
            Encod.setValue(126,(float) Altitude,15);
            // Heave, down speed and pitch are sent negated.
            Encod.setValue(148,(float) -Heave,15);
            Encod.setValue(136,(float) NorthSpeed,26);
            Encod.setValue(137,(float) EastSpeed,26);
            Encod.setValue(138,(float) -DownSpeed,26);
            Encod.setValue(104,(float) Roll,1);
            Encod.setValue(105,(float) -Pitch,1);
            Encod.setValue(103,(float) Heading,1);
            Encod.setValue(114,(float) XV1RotRate,51);
            Encod.setValue(115,(float) XV2RotRate,51);
            Encod.setValue(116,(float) XV3RotRate,51);
            // The status goes out as hex text, not as a number.
            Encod.setValue(610,UserStatus,1000); 
            Encod.setValue(129,(float) LatSD,15);
            Encod.setValue(130,(float) LongSD,15);
            Encod.setValue(141,(float) NorthSpeedSD,26);
            Encod.setValue(142,(float) EastSpeedSD,26);
            Encod.setValue(143,(float) DownSpeedSD,26);
            Encod.setValue(108,(float) RollSD,1);
            Encod.setValue(109,(float) PitchSD,1);
            Encod.setValue(107,(float) HeadingSD,1);
            VelnoDexFrame.FrameReady = true;
        }
        
        // Affichage dans la textArea
        
        InterpretedFrame = "Standard Decoding only";
        // Every accepted frame adds the same fixed text, not the decoded values.
        InterpretedFrame_AddToList(InterpretedFrame);

        return 0;
    }

}
