/*
 * Decodes 84-byte GAPS binary frames that begin with '$' and must end with '#' at byte 83.
 * InterpretFrame reads a BCD time stamp from bytes 1 to 8 and two status words. It then reads
 * 4-byte attitude, position, velocity, heave and ET values, followed by a 2-byte CRC. With bypass
 * on, it pushes these to the Encoder and sets FrameReady. Each accepted frame is logged as one
 * line whose columns follow GetFileHeading.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class GAPS_BIN_Decoder extends Decoder {
    private Encoder Encod;

    public GAPS_BIN_Decoder(Encoder Encod)
    {
        super();
        this.Encod=Encod;

        SetCurvePlotImplementation(true);  // true <=> Bypass Decoder
        //Set Start_Blocks
        int   Start_Blk_Length;
        byte[]Start_Blk;

        Start_Blk_Length = 1;
        Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0]= 0x24; // '$'

        // Byte 0 is the '$' start and byte 83 the '#' end that InterpretFrame checks.
        int Length_Blk = 84; // Nb of frame Bytes

        DecodeInit(0,
                Length_Blk,
                Start_Blk, Start_Blk_Length);
    }

    // -----------------------------------------------------------
    // Get File Header - the first line to put in the log file
    // -----------------------------------------------------------
    @Override
    public String GetFileHeading() {
        // Lists twenty-two column names in the order InterpretFrame appends its values, so adding
        // a field means changing both.
        String sep = Info.GetSeparator();
        return ("Day" + sep + "Hour" + sep + "Min" + sep + "Sec" + sep + "MicroSec" + sep + "Heading" + sep + "Roll" + sep
                + "Pitch" + sep + "Latitude" + sep + "Longitude" + sep + "Altitude" + sep + "VNord" + sep + "VOuest" + sep + "VHaut" + sep + "Heave" + sep + "ETLat" + sep + "ETLong" + sep + "ETAlt" + sep + "ETCap" + sep
                + "ETRoulis" + sep + "ETTangage" + sep + "CRC");
    }

    // -----------------------------------------------------------
    // GAPS BIN
    // -----------------------------------------------------------

    @Override
    public int InterpretFrame(byte[] Decoded_Frame,int Lenght) {

        long SysStatus, AlgoStatus;
        float Heading, Roll, Pitch, Latitude, Longitude, Altitude, Heave, ETLat, ETLong, ETAlt, ETH, ETR, ETP, VN, VO, VU;
        int Crc, Day, Hour, Minute, Seconds, CentiSeconds, CentiMsec, MicroSec, Spare;


        // Each time byte is BCD, with the high nibble as tens and the low nibble as units, so 0x59
        // gives 59.
        Spare = ((Bytes_Frame[1] >> 4) * 10) + (Bytes_Frame[1] & 0x0F);
        Hour = ((Bytes_Frame[3] >> 4) * 10) + (Bytes_Frame[3] & 0x0F);
        Minute = ((Bytes_Frame[4] >> 4) * 10) + (Bytes_Frame[4] & 0x0F);
        Day = ((Bytes_Frame[2] >> 4) * 10) + (Bytes_Frame[2] & 0x0F);
        Seconds = ((Bytes_Frame[5] >> 4) * 10) + (Bytes_Frame[5] & 0x0F);
        // Bytes 6, 7 and 8 are three BCD digit pairs of the fraction of a second: 0x12, 0x34 and
        // 0x56 give 12*10000 + 34*100 + 56 = 123456 µs.
        CentiSeconds = (((Bytes_Frame[6] >> 4) & 0x0F) * 10) + (Bytes_Frame[6] & 0x0F);
        CentiMsec = (((Bytes_Frame[7] >> 4) & 0x0F) * 10) + (Bytes_Frame[7] & 0x0F);
        MicroSec = (((Bytes_Frame[8] >> 4) & 0x0F) * 10) + (Bytes_Frame[8] & 0x0F);
        // microseconds in one variable now
        MicroSec = MicroSec + (CentiMsec * 100) + (CentiSeconds * 10000);

        // Fields follow in 4-byte steps from byte 9: two status words, then floats from 17 to 77,
        // except latitude and longitude, which are scaled integers at 29 and 33.
        SysStatus = (long) Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 9, 1);
        AlgoStatus = (long) Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 13, 1);
        Heading = Convert_4Bytes_to_Float(Bytes_Frame, 17, 1);
        Roll = Convert_4Bytes_to_Float(Bytes_Frame, 21, 1);
        Pitch = Convert_4Bytes_to_Float(Bytes_Frame, 25, 1);
        // Latitude and longitude are signed 32-bit fractions of 2^31 scaled to ±90° and ±180°; raw
        // 1073741824 (2^30) gives 45° of latitude or 90° of longitude.
        Latitude = (float) ((Convert_4Bytes_to_SignedInt(Bytes_Frame, 29, 1) / 2147483648.) * 90.);
        Longitude = (float) ((Convert_4Bytes_to_SignedInt(Bytes_Frame, 33, 1) / 2147483648.) * 180.);
        Altitude = Convert_4Bytes_to_Float(Bytes_Frame, 37, 1);
        VN = Convert_4Bytes_to_Float(Bytes_Frame, 41, 1);
        VO = Convert_4Bytes_to_Float(Bytes_Frame, 45, 1);
        VU = Convert_4Bytes_to_Float(Bytes_Frame, 49, 1);
        Heave = Convert_4Bytes_to_Float(Bytes_Frame, 53, 1);
        ETLat = Convert_4Bytes_to_Float(Bytes_Frame, 57, 1);
        ETLong = Convert_4Bytes_to_Float(Bytes_Frame, 61, 1);
        ETAlt = Convert_4Bytes_to_Float(Bytes_Frame, 65, 1);
        ETH = Convert_4Bytes_to_Float(Bytes_Frame, 69, 1);
        ETR = Convert_4Bytes_to_Float(Bytes_Frame, 73, 1);
        ETP = Convert_4Bytes_to_Float(Bytes_Frame, 77, 1);
        // The 2-byte CRC at byte 81 goes to the Encoder and the log as read.
        Crc = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 81, 1);
        

        // The end marker is tested after parsing but before any output, so a frame without '#'
        // reaches neither the Encoder nor the log.
        if (Bytes_Frame[83] != (byte) 0x23) {
            return -1;
        }

        if (GetCurvePlotImplementation()){ //Bypass Decoder
            Encod.setValue(1000,SysStatus,                              1000);
            // The algorithm status reaches the Encoder as a hexadecimal string, not a number.
            Encod.setValue(606,Integer.toHexString((int)AlgoStatus),    1000);
            Encod.setValue(103,Heading,                                 2);
            Encod.setValue(107,ETH,                                     2);
            Encod.setValue(104,Roll,                                    2);
            Encod.setValue(108,ETR,                                     2);
            Encod.setValue(105,Pitch,                                   2);
            Encod.setValue(109,ETP,                                     2);
            Encod.setValue(124,Latitude,                                1);
            Encod.setValue(129,ETLat,                                   11);
            Encod.setValue(125,Longitude,                               1);
            Encod.setValue(130,ETLong,                                  11);
            Encod.setValue(126,Altitude,                                11);
            Encod.setValue(131,ETAlt,                                   11);
            Encod.setValue(136, VN,                                     21);
            // The second velocity is sent negated, while its log column keeps the received sign.
            Encod.setValue(137,-VO,                                     21);
            Encod.setValue(138, VU,                                     21);
            Encod.setValue(148,Heave,                                   11);
            Encod.setValue(724,Crc,                                     1000);
            VelnoDexFrame.FrameReady=true;
        }
        // One column per heading field; the microseconds hold the whole fraction of a second.
        InterpretedFrame = InterpretIntegerAsInt(Day);
        InterpretedFrame += InterpretIntegerAsInt(Hour);
        InterpretedFrame += InterpretIntegerAsInt(Minute);
        InterpretedFrame += InterpretIntegerAsInt(Seconds);
        InterpretedFrame += InterpretIntegerAsInt(MicroSec);
        InterpretedFrame += InterpretFloat(Heading);
        InterpretedFrame += InterpretFloat(Roll);
        InterpretedFrame += InterpretFloat(Pitch);
        InterpretedFrame += InterpretFloat(Latitude);
        InterpretedFrame += InterpretFloat(Longitude);
        InterpretedFrame += InterpretFloat(Altitude);
        InterpretedFrame += InterpretFloat(VN);
        InterpretedFrame += InterpretFloat(VO);
        InterpretedFrame += InterpretFloat(VU);
        InterpretedFrame += InterpretFloat(Heave);
        InterpretedFrame += InterpretFloat(ETLat);
        InterpretedFrame += InterpretFloat(ETLong);
        InterpretedFrame += InterpretFloat(ETAlt);
        InterpretedFrame += InterpretFloat(ETH);
        InterpretedFrame += InterpretFloat(ETR);
        InterpretedFrame += InterpretFloat(ETP);
        InterpretedFrame += InterpretIntegerAsHex(Crc);
        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;
    }
}
