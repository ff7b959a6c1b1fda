/*
 * Decodes 63-byte binary navigation frames that start with the single byte 0x73, checking a CRC-16
 * before unpacking time, position, motion, attitude, status and standard-deviation fields from
 * fixed offsets of the inherited Bytes_Frame buffer. The constructor registers the frame layout
 * with the Decoder base through DecodeInit, and InterpretFrame is then called once per frame. A
 * valid frame is scaled to physical units and, when curve plotting is on, sent channel by channel
 * to the shared Encoder before VelnoDexFrame.FrameReady is raised. It is also appended as one text
 * row whose column order follows GetFileHeading.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class LONG_BIN_NAV_SM_Decoder extends Decoder{
    @Override
    public String GetFileHeading() {
        // There are 22 columns, and their order must match the order in which InterpretFrame
        // appends values, since each row holds one value per column.
        return "Time(s)" + Info.GetSeparator() +
                "Latitude(°)" + Info.GetSeparator() +
                "Longitude(°)" + Info.GetSeparator() +
                "Heave(mm)" + Info.GetSeparator() +
                "NorthSpeed(mm/s)" + Info.GetSeparator() +
                "EastSpeed(mm/s)" + Info.GetSeparator() +
                "HeaveSpeed(mm/s)" + Info.GetSeparator() +
                "Roll(°)" + Info.GetSeparator() +
                "Pitch(°)" + Info.GetSeparator() +
                "Heading(°)" + Info.GetSeparator() +
                "HeadingRate(°/s)" + Info.GetSeparator() +
                "RollRate(°/s)" + Info.GetSeparator() +
                "PitchRate(°/s)" + Info.GetSeparator() +
                "UserStatus" + Info.GetSeparator() +
                "LatSD(cm)" + Info.GetSeparator() +
                "LongSD(cm)" + Info.GetSeparator() +
                "NorthSpeedSD(mm/s)" + Info.GetSeparator() +
                "EastSpeedSD(mm/s)" + Info.GetSeparator() +
                "DownSpeedSD(mm/s)" + Info.GetSeparator() +
                "RollSD(°)" + Info.GetSeparator() +
                "PitchSD(°)" + Info.GetSeparator() +
                "HeadingSD(°)";
    }

    /**
     * Receives the decoded channels, but only inside the curve-plot branch of InterpretFrame.
     */
    private Encoder Encod;
    public LONG_BIN_NAV_SM_Decoder(Encoder Encod){
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        //Pour un nouveau capteur, initialiser :
        //      1. La position du drapeau de début de trame (indice byte de  la trame où commence la séquence Start_Blk) Start_Blk_pos
        //      2. La longueur de la trame (drapeau de début inclus) Length_Blk
        //      3. La longueur de séquence du drapeau de début Start_Blk_Length
        //      4. Définir le Start_Blk
        int Start_Blk_pos = 0;
        int Start_Blk_Length = 1;
        // 63 bytes in all: the flag at offset 0, data fields from 1 through 60, and the CRC in
        // bytes 61 and 62.
        int Length_Blk = 63;
        byte [] Start_Blk = new byte [Start_Blk_Length];
        Start_Blk[0] = 0x73;
        DecodeInit(Start_Blk_pos, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public int InterpretFrame (byte [] Decoded_Frame, int Length){
        // The received CRC is the unsigned 16-bit word at offset 61. The computed one is seeded
        // with 0xFFFF and starts at offset 1, so the 0x73 flag is excluded. On a mismatch the
        // method returns -1 and leaves InterpretedFrame and the row list untouched.
        int CRC = (int)this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 61, 1);
        int CRC_calc = (int)this.Compute_CRC16_CCITT_R(this.Bytes_Frame, 1, 60, 0xFFFF);
        if(CRC != CRC_calc) return -1;

        // Time arrives as whole seconds at offset 1 plus a 16-bit fraction at offset 5. The two
        // are later combined as seconds + fraction / 65535, so 100 and 32768 give about 100.500008
        // s.
        double TimeTag1_s = this.Convert_4Bytes_to_UnsignedInt(this.Bytes_Frame, 1, 1);
        double TimeTag2_us = this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 5, 1);
        // Latitude and longitude are signed 32-bit values with 2^31 mapped to 180°, so a raw
        // 1073741824 (2^30) becomes 90°.
        double Latitude = this.Convert_4Bytes_to_SignedInt(this.Bytes_Frame, 7, 1) * 180d / Math.pow(2,31);
        double Longitude = this.Convert_4Bytes_to_SignedInt(this.Bytes_Frame, 11, 1) * 180d / Math.pow(2,31);
        // Heave and the three speeds are signed 16-bit words used without scaling, in the mm and
        // mm/s units named in the heading.
        float Heave = (float)this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 15, 1);
        float NorthSpeed = (float)this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 17, 1);
        float EastSpeed = (float)this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 19, 1);
        float HeaveSpeed = (float)this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 21, 1);
        // Angles and rates are 24-bit values with 2^23 mapped to 180°, so a raw 4194304 gives 90°.
        // Only Heading is read unsigned, which gives it a range of 0 to just under 360° instead of
        // ±180°.
        double Roll = this.Convert_3Bytes_to_SignedInt(this.Bytes_Frame, 23, 1) * 180d / Math.pow(2,23);
        double Pitch = this.Convert_3Bytes_to_SignedInt(this.Bytes_Frame, 26, 1) * 180d / Math.pow(2,23);
        double Heading = this.Convert_3Bytes_to_UnsignedInt(this.Bytes_Frame, 29, 1) * 180d / Math.pow(2,23);
        double HeadingRate = this.Convert_3Bytes_to_SignedInt(this.Bytes_Frame, 32, 1) * 180d / Math.pow(2,23);
        double RollRate = this.Convert_3Bytes_to_SignedInt(this.Bytes_Frame, 35, 1) * 180d / Math.pow(2,23);
        double PitchRate = this.Convert_3Bytes_to_SignedInt(this.Bytes_Frame, 38, 1) * 180d / Math.pow(2,23);
        // Integer.toHexString drops leading zeros and renders negative values in two's complement,
        // so 0x1A gives "1a" and -1 gives "ffffffff".
        String UserStatus = Integer.toHexString(this.Convert_4Bytes_to_SignedInt(this.Bytes_Frame, 41, 1));
        // The position and speed standard deviations are unsigned 16-bit counts that are used as
        // read.
        float LatSD = (float)this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 45, 1);
        float LongSD = (float)this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 47, 1);
        float NorthSpeedSD = (float)this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 49, 1);
        float EastSpeedSD = (float)this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 51, 1);
        float DownSpeedSD = (float)this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 53, 1);
        // The angular standard deviations map 2^15 to 90°, so a raw 16384 gives 45°.
        double RollSD = this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 55, 1) * 90d / Math.pow(2,15);
        double PitchSD = this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 57, 1) * 90d / Math.pow(2,15);
        double HeadingSD = this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 59, 1) * 90d / Math.pow(2,15);

        if(GetCurvePlotImplementation()) {
            Encod.setValue(0x66, TimeTag1_s + TimeTag2_us / 65535d, 31);
            Encod.setValue(0x7C, (float) Latitude, 1);
            Encod.setValue(0x7D, (float) Longitude, 1);
            Encod.setValue(0x94, Heave, 12);
            Encod.setValue(0x88, NorthSpeed, 27);
            Encod.setValue(0x89, EastSpeed, 27);
            Encod.setValue(0x98, HeaveSpeed, 27);
            Encod.setValue(0x68, (float) Roll, 1);
            // Pitch and pitch rate are sent with their sign inverted, while the text row below
            // keeps the decoded sign.
            Encod.setValue(0x69, -(float) Pitch, 1);
            Encod.setValue(0x67, (float) Heading, 1);
            Encod.setValue(0x6F, (float) RollRate, 51);
            Encod.setValue(0x70, -(float) PitchRate, 51);
            Encod.setValue(0x6E, (float) HeadingRate, 51);
            Encod.setValue(0x262, UserStatus, 1000);
            Encod.setValue(0x81, LatSD, 15);
            Encod.setValue(0x82, LongSD, 15);
            Encod.setValue(0x8D, NorthSpeedSD, 27);
            Encod.setValue(0x8E, EastSpeedSD, 27);
            Encod.setValue(0x8F, DownSpeedSD, 27);
            Encod.setValue(0x6C, (float) RollSD, 1);
            Encod.setValue(0x6D, (float) PitchSD, 1);
            Encod.setValue(0x6B, (float) HeadingSD, 1);
            // Raised only after every channel of this frame has been set.
            VelnoDexFrame.FrameReady = true;
        }
        // Time alone is formatted with a second argument of 6. If either this sequence or
        // GetFileHeading is reordered, every later column shifts.
        InterpretedFrame = InterpretDouble(TimeTag1_s + TimeTag2_us / 65535d, 6);
        InterpretedFrame += InterpretDouble(Latitude);
        InterpretedFrame += InterpretDouble(Longitude);
        InterpretedFrame += InterpretDouble(Heave);
        InterpretedFrame += InterpretDouble(NorthSpeed);
        InterpretedFrame += InterpretDouble(EastSpeed);
        InterpretedFrame += InterpretDouble(HeaveSpeed);
        InterpretedFrame += InterpretDouble(Roll);
        InterpretedFrame += InterpretDouble(Pitch);
        InterpretedFrame += InterpretDouble(Heading);
        InterpretedFrame += InterpretDouble(HeadingRate);
        InterpretedFrame += InterpretDouble(RollRate);
        InterpretedFrame += InterpretDouble(PitchRate);
        InterpretedFrame += InterpretString(UserStatus);
        InterpretedFrame += InterpretDouble(LatSD);
        InterpretedFrame += InterpretDouble(LongSD);
        InterpretedFrame += InterpretDouble(NorthSpeedSD);
        InterpretedFrame += InterpretDouble(EastSpeedSD);
        InterpretedFrame += InterpretDouble(DownSpeedSD);
        InterpretedFrame += InterpretDouble(RollSD);
        InterpretedFrame += InterpretDouble(PitchSD);
        InterpretedFrame += InterpretDouble(HeadingSD);
        // Only frames that passed the CRC reach this point, and 0 reports success.
        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;
    }
}
