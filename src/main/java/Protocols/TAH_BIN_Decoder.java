package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * Fixed-length binary decoder that writes only a CSV line and never updates the encoder.
 */
public class TAH_BIN_Decoder extends Decoder {

    private Encoder Encod;

    public TAH_BIN_Decoder(Encoder Encod) {

        // Set encoder
        this.Encod = Encod;

        // This decoder does not implemnt curveplot
        SetCurvePlotImplementation(false);

        // Fixed 2 byte header for TAH_BIN
        int Start_Blk_Length = 2;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = 0x2a;    // ID
        Start_Blk[1] = 0x3b;    // Length

        // Frame length, including header and one byte checksum
        int Length_Blk = 59;

        // Init decoder
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public String GetFileHeading() {

        String sep = Info.GetSeparator();

        return  "Status"        + sep +
                "Time(s)"       + sep +
                "Heading(\u00b0)"    + sep +
                "Roll(\u00b0)"       + sep +
                "Pitch(\u00b0)"      + sep +
                "Heave(mm)"     + sep +
                "Surge(mm)"     + sep +
                "Sway(mm)"      + sep +

                "HeadingRate(\u00b0/s)"   + sep +
                "RollRate(\u00b0/s)"      + sep +
                "PitchRate(\u00b0/s)"     + sep +

                "HeaveSpeed(mm/s)"   + sep +
                "SurgeSpeed(mm/s)"   + sep +
                "SwaySpeed(mm/s)";
    }

    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Lenght) {

        // XOR checksum of the first 58 bytes
        byte[] Chk = new byte[1];

        // Header bytes are rechecked here; on error the method still returns 0 and skips adding to
        // the list.
        if (Detected_Frame[0] != 0x2a) {
            InterpretedFrame =  InterpretString("ID error");
            return 0;
        }
        if (Detected_Frame[1] != 0x3b) {
            InterpretedFrame =  InterpretString("Length error");
            return 0;
        }

        // XOR of bytes 0 to 57 must equal byte 58; the frame must therefore hold at least 59
        // bytes.
        for (int i=0; i<58; i++) {
            Chk[0] = (byte) (Chk[0] ^ Detected_Frame[i]);
        }

        if (Chk[0] != Detected_Frame[58]) {
            InterpretedFrame =  InterpretString("Checksum error");
            return 0;
        }

        // Status is 4 bytes
        long Status = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 2, 1);

        // Time is a fraction of a day scaled by 2^32, convert to seconds
        float Time = (float) (Convert_4Bytes_to_UnsignedInt(Detected_Frame, 6, 1) *86400.0 / 4.294967296E09);

        // Fields are 4-byte floats at consecutive offsets from 10 to 54, ending just before the
        // checksum byte.
        float Heading =     Convert_4Bytes_to_Float(Detected_Frame, 10, 1);
        float Roll =        Convert_4Bytes_to_Float(Detected_Frame, 14, 1);
        float Pitch =       Convert_4Bytes_to_Float(Detected_Frame, 18, 1);
        float Heave =       Convert_4Bytes_to_Float(Detected_Frame, 22, 1);
        float Surge =       Convert_4Bytes_to_Float(Detected_Frame, 26, 1);
        float Sway =        Convert_4Bytes_to_Float(Detected_Frame, 30, 1);
        float HeadingRate = Convert_4Bytes_to_Float(Detected_Frame, 34, 1);
        float RollRate =    Convert_4Bytes_to_Float(Detected_Frame, 38, 1);
        float PitchRate =   Convert_4Bytes_to_Float(Detected_Frame, 42, 1);
        float HeaveSpeed =  Convert_4Bytes_to_Float(Detected_Frame, 46, 1);
        float SurgeSpeed =  Convert_4Bytes_to_Float(Detected_Frame, 50, 1);
        float SwaySpeed =   Convert_4Bytes_to_Float(Detected_Frame, 54, 1);

        // Generate a CSV formatted string
        InterpretedFrame =  InterpretLongAsBin(Status);      // Store status as binary string
        InterpretedFrame += InterpretFloat(Time, 3);         // Store time in seconds
        InterpretedFrame += InterpretFloat(Heading, 103);    // Store heading degrees
        InterpretedFrame += InterpretFloat(Roll, 104);        // Store roll degrees
        InterpretedFrame += InterpretFloat(Pitch, 105);       // Store Pitch degrees
        InterpretedFrame += InterpretFloat(Heave, 148);       // Store Heave mm
        InterpretedFrame += InterpretFloat(Surge, 150);      // Store Surge mm
        InterpretedFrame += InterpretFloat(Sway, 151);       // Store Sway mm
        InterpretedFrame += InterpretFloat(HeadingRate, 110);
        InterpretedFrame += InterpretFloat(RollRate, 111);
        InterpretedFrame += InterpretFloat(PitchRate, 112);

        InterpretedFrame += InterpretFloat(HeaveSpeed, 152);
        InterpretedFrame += InterpretFloat(SurgeSpeed, 153);
        InterpretedFrame += InterpretFloat(SwaySpeed, 154);

        // Add frame to list
        InterpretedFrame_AddToList(InterpretedFrame);

        return 0;
    }
}
