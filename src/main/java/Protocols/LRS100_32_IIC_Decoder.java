/*
 * Decodes 32-byte frames that begin with the bytes 5A A5 1A 01. Each frame must pass an 8-bit
 * checksum and end with 0xAA before two status bytes and twelve 16-bit attitude, rate, velocity
 * and acceleration fields are read. DecodeInit in the constructor registers this layout.
 * InterpretFrame then scales each field and, when curve plotting is on, splits out the status bits
 * and sends everything to the shared Encoder before raising VelnoDexFrame.FrameReady. It also
 * appends one text row in GetFileHeading column order.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class LRS100_32_IIC_Decoder extends Decoder{
    @Override
    public String GetFileHeading() {
        return "Sta1" + Info.GetSeparator() +
                "Sta2" + Info.GetSeparator() +
                "Heading(°)" + Info.GetSeparator() +
                "Roll(°)" + Info.GetSeparator() +
                "Pitch(°)" + Info.GetSeparator() +
                "HeadingRate(rd/s)" + Info.GetSeparator() +
                "RollRate(rd/s)" + Info.GetSeparator() +
                "PitchRate(rd/s)" + Info.GetSeparator() +
                "NorthVel(m/s)" + Info.GetSeparator() +
                "EastVel(m/s)" + Info.GetSeparator() +
                "DownVel(m/s)" + Info.GetSeparator() +
                "NorthAcc(m/s2)" + Info.GetSeparator() +
                "EastAcc(m/s2)" + Info.GetSeparator() +
                "DownAcc(m/s2)";
    }

    /**
     * Used only inside the curve-plot branch of InterpretFrame.
     */
    private Encoder Encod;
    public LRS100_32_IIC_Decoder(Encoder Encod){
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        int Start_Blk_pos = 0;
        int Start_Blk_Length = 4;
        // 32 bytes: the 4-byte start sequence, data at offsets 4 to 29, the checksum at 30 and the
        // end marker at 31.
        int Length_Blk = 32;
        byte [] Start_Blk = new byte [Start_Blk_Length];
        Start_Blk[0] = 0x5A;
        Start_Blk[1] = (byte)0xA5;
        Start_Blk[2] = 0x1A;
        Start_Blk[3] = 0x01;

        DecodeInit(Start_Blk_pos, Length_Blk, Start_Blk, Start_Blk_Length);

    }

    @Override
    public int InterpretFrame (byte [] Decoded_Frame, int Length){
        // 8-bit additive checksum over bytes 2..29
        byte [] Chk = new byte[1];
        for(int i=2; i<30; i++){
            // The byte accumulator wraps modulo 256, so a true sum of 300 leaves 44. The
            // comparison below is between two sign-extended bytes.
            Chk[0] += this.Bytes_Frame[i];
        }
        if(Chk[0] != Bytes_Frame[30]) {
            // The error text is set but never added to the row list.
            InterpretedFrame = InterpretString("Checksum error");
            return -1;
        }
        // Without the cast, 0xAA is the int 170 and could never equal the byte, which reads as
        // -86.
        if(Bytes_Frame[31] != (byte) 0xAA) {
            InterpretedFrame = InterpretString("End of frame error");
            return -1;
        }

        // The status bytes follow directly after the start sequence and are logged in binary.
        int Sta1 = this.Convert_1Byte_to_UnsignedInt(this.Bytes_Frame, 4, 1);
        int Sta2 = this.Convert_1Byte_to_UnsignedInt(this.Bytes_Frame, 5, 1);
        // Heading is unsigned with 32768 mapped to 180°, so a raw 49152 gives 270°. Roll and pitch
        // are signed with 32768 mapped to 90°, so a raw -16384 gives -45°.
        double Heading = this.Convert_2Bytes_to_UnsignedInt(this.Bytes_Frame, 6, 1) * 180d / 32768;
        double Roll = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 8, 1) * 90d / 32768;
        double Pitch = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 10, 1) * 90d / 32768;
        // Rates map 32768 to 1, so a raw 16384 gives 0.5 rd/s.
        double HeadingRate = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 12, 1) * 1d / 32768;
        double RollRate = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 14, 1) * 1d / 32768;
        double PitchRate = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 16, 1) * 1d / 32768;
        // 0.002 m/s per count for velocity, so a raw 1000 gives 2 m/s. The accelerations use 0.01
        // per count, so a raw 981 gives 9.81 m/s2.
        double NorthVel = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 18, 1) * 65.536d / 32768;
        double EastVel = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 20, 1) * 65.536d / 32768;
        double DownVel = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 22, 1) * 65.536d / 32768;
        double NorthAcc = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 24, 1) * 327.68d / 32768;
        double EastAcc = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 26, 1) * 327.68d / 32768;
        double DownAcc = this.Convert_2Bytes_to_SignedInt(this.Bytes_Frame, 28, 1) * 327.68d / 32768;

        if(GetCurvePlotImplementation()) {
            // The masks do not shift, so Status_Mode is 0, 8, 16 or 24 and Status_HRPVal is 0, 32,
            // 64 or 96. For example, Sta1 0x2B gives 3, 8 and 32.
            int Status_Bite = Sta1 & 0x07;
            int Status_Mode = Sta1 & 0x18;
            int Status_HRPVal = Sta1 & 0x60;
            int Status_GpsTimeVal = Sta2 & 0x01;
            int Status_Navigation = Sta2 & 0x10;
            int Status_Simulation = Sta2 & 0x40;

            Encod.setValue(0x3FF, Status_Bite, 1000);
            Encod.setValue(0x400, Status_Mode, 1000);
            Encod.setValue(0x401, Status_HRPVal, 1000);
            Encod.setValue(0x402, Status_GpsTimeVal, 1000);
            Encod.setValue(0x3EC, Status_Simulation, 1000);
            Encod.setValue(0x403, Status_Navigation, 1000);

            Encod.setValue(0x67, (float) Heading, 1);
            // Roll, roll rate, down velocity and down acceleration are sent negated. Pitch and the
            // text row keep the decoded sign.
            Encod.setValue(0x68, -(float) Roll, 1);
            Encod.setValue(0x69, (float) Pitch, 1);
            Encod.setValue(0x6E, (float) HeadingRate, 52);
            Encod.setValue(0x6F, -(float) RollRate, 52);
            Encod.setValue(0x70, (float) PitchRate, 52);
            Encod.setValue(0x88, (float) NorthVel, 21);
            Encod.setValue(0x89, (float) EastVel, 21);
            Encod.setValue(0x8A, -(float) DownVel, 21);
            Encod.setValue(0x14F, (float) NorthAcc, 43);
            Encod.setValue(0x150, (float) EastAcc, 43);
            Encod.setValue(0x151, -(float) DownAcc, 43);
            // Raised only after every channel of this frame has been written.
            VelnoDexFrame.FrameReady = true;
        }
        // The row must follow the column order of GetFileHeading.
        InterpretedFrame = InterpretIntegerAsBin(Sta1);
        InterpretedFrame += InterpretIntegerAsBin(Sta2);
        InterpretedFrame += InterpretDouble(Heading);
        InterpretedFrame += InterpretDouble(Roll);
        InterpretedFrame += InterpretDouble(Pitch);
        InterpretedFrame += InterpretDouble(HeadingRate);
        InterpretedFrame += InterpretDouble(RollRate);
        InterpretedFrame += InterpretDouble(PitchRate);
        InterpretedFrame += InterpretDouble(NorthVel);
        InterpretedFrame += InterpretDouble(EastVel);
        InterpretedFrame += InterpretDouble(DownVel);
        InterpretedFrame += InterpretDouble(NorthAcc);
        InterpretedFrame += InterpretDouble(EastAcc);
        InterpretedFrame += InterpretDouble(DownAcc);
        InterpretedFrame_AddToList(InterpretedFrame);
        // Reached only when both the checksum and the end marker matched.
        return 0;
    }
}
