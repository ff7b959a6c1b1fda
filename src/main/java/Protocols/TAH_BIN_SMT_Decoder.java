/*
 * Decodes fixed 59-byte binary motion frames made of two header bytes, a 4-byte status, a 4-byte
 * time, twelve 4-byte floats and a final XOR checksum byte. InterpretFrame checks the checksum,
 * converts every field and builds a CSV line whose columns follow GetFileHeading. When curve
 * plotting is on, it also sends the raw header and checksum bytes, the status and every converted
 * value to the shared Encoder, with millimetre values scaled to metres, and raises
 * VelnoDexFrame.FrameReady. The text line is then added to the frame list.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class TAH_BIN_SMT_Decoder extends Decoder {

    private Encoder Encod;

    public TAH_BIN_SMT_Decoder(Encoder Encod) {

        // Set encoder
        this.Encod = Encod;

        // This decoder implemnts curveplot
        SetCurvePlotImplementation(true);

        // Fixed 2 byte header for TAH_BIN
        int Start_Blk_Length = 2;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = 0x2a;    // ID
        // 0x3b is 59, the same as the frame length set below: 2 header bytes, 4 status bytes, 4
        // time bytes, 12×4 float bytes and 1 checksum byte.
        Start_Blk[1] = 0x3b;    // Length

        // Frame length, including header and one byte checksum
        int Length_Blk = 59;

        // Init decoder
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public String GetFileHeading() {

        // The fourteen column names follow the exact order in which InterpretFrame appends values,
        // so adding or moving a field means changing both lists together.
        String sep = Info.GetSeparator();

        return  "Status"        + sep +
                "Time(s)"       + sep +
                "Heading(deg)"    + sep +
                "Roll(deg)"       + sep +
                "Pitch(deg)"      + sep +
                "Heave(mm)"     + sep +
                "Surge(mm)"     + sep +
                "Sway(mm)"      + sep +

                "HeadingRate(deg/s)"   + sep +
                "RollRate(deg/s)"      + sep +
                "PitchRate(deg/s)"     + sep +

                "HeaveSpeed(mm/s)"   + sep +
                "SurgeSpeed(mm/s)"   + sep +
                "SwaySpeed(mm/s)";
    }

    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Lenght) {

        // XOR checksum of the first 58 bytes
        byte[] Chk = new byte[1];

        // XORs bytes 0 to 57, including the header, and the result is compared against byte 58.
        for (int i=0; i<58; i++) {
            Chk[0] = (byte) (Chk[0] ^ Detected_Frame[i]);
        }

        // On a mismatch the error text is left in InterpretedFrame and -1 is returned before any
        // field is read or sent to the Encoder.
        if (Chk[0] != Detected_Frame[58]) {
            InterpretedFrame =  InterpretString("Checksum error");
            return -1;
        }

        // Status is 4 bytes
        long Status = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 2, 1);

        // Time is a fraction of a day scaled by 2^32, convert to seconds
        float Time = (float) (Convert_4Bytes_to_UnsignedInt(Detected_Frame, 6, 1) *86400.0 / 4.294967296E09);
        // Floats sit back to back every 4 bytes from offset 10 to 54, so the last one ends at byte
        // 57, just before the checksum. The time above is a day fraction, so a raw value of 2^31
        // gives 0.5 × 86400 = 43200 s.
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
        // Values are appended in the column order of GetFileHeading: time, the three angles,
        // heave, surge, sway, the three rates, then the three speeds.
        InterpretedFrame += InterpretFloat(Time);         // Store time in seconds
        InterpretedFrame += InterpretFloat(Heading);    // Store heading degrees
        InterpretedFrame += InterpretFloat(Roll);        // Store roll degrees
        InterpretedFrame += InterpretFloat(Pitch);       // Store Pitch degrees
        InterpretedFrame += InterpretFloat(Heave);       // Store Heave mm
        InterpretedFrame += InterpretFloat(Surge);      // Store Surge mm
        InterpretedFrame += InterpretFloat(Sway);       // Store Sway mm

        InterpretedFrame += InterpretFloat(HeadingRate);
        InterpretedFrame += InterpretFloat(RollRate);
        InterpretedFrame += InterpretFloat(PitchRate);

        InterpretedFrame += InterpretFloat(HeaveSpeed);
        InterpretedFrame += InterpretFloat(SurgeSpeed);
        InterpretedFrame += InterpretFloat(SwaySpeed);

        if (GetCurvePlotImplementation()) {

            // Update encoder
            Encod.setValue(708, Detected_Frame[0], 1000);
            // The two header bytes, and the checksum byte further down, are forwarded exactly as
            // they arrived.
            Encod.setValue(709, Detected_Frame[1], 1000);

            // The long status is cast to int, but Integer.toHexString prints it as unsigned, so
            // 0x80000000 still reads "80000000".
            Encod.setValue(610, Integer.toHexString((int)Status), 1000); // Status shown as hex string

            Encod.setValue(100, Time, 31);

            Encod.setValue(103, Heading, 1);
            Encod.setValue(104, Roll, 1);
            Encod.setValue(105, Pitch, 1);

            // Heave, surge and sway arrive in millimetres and are divided by 1000, so 1500 mm is
            // sent as 1.5. The three speeds below are scaled the same way.
            Encod.setValue(148, Heave/1000, 11);
            Encod.setValue(150, Surge/1000, 11);
            Encod.setValue(151, Sway/1000, 11);

            Encod.setValue(110, HeadingRate, 51);
            Encod.setValue(111, RollRate, 51);
            Encod.setValue(112, PitchRate, 51);

            Encod.setValue(152, HeaveSpeed/1000, 21);
            Encod.setValue(153, SurgeSpeed/1000, 21);
            Encod.setValue(154, SwaySpeed/1000, 21);

            Encod.setValue(724, Detected_Frame[58], 1000);

            // Set flag to initiate new plot draw
            VelnoDexFrame.FrameReady = true;
        }

        // Add frame to list
        InterpretedFrame_AddToList(InterpretedFrame);

        // An accepted frame returns 0 whether or not curve plotting is on, and its text line is
        // listed either way.
        return 0;
    }
}
