package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
 XC_ACC_IMU50_Decoder : Décodeur pour les trames binaires du block ACC d'une XC5000 (IMU_50.G de XSENS)
 les ACC ont un fonctionnement légèrement différent que le GYRO : des "trous" peuvent apparaître lors de l'acquisition des TEMP
 Donc si un trou existe, la trame n'est bonne, et doit être compléter juste après (sauf si double perte ....)
 */
public class XC_ACC_IMU50_Decoder extends Decoder {

    /**
     * Eight slots, one per 3-bit temperature address carried in the frame; values persist between
     * frames so each row shows the latest known reading.
     */
    int[] Temperature;
    SimpleDateFormat Formatheure;

    /**
     * -1 means no frame seen yet, so the first frame is never flagged as missed.
     */
    int LastAddr = -1;

    private Encoder Encod;

    public XC_ACC_IMU50_Decoder(Encoder Encod){
        this.Encod=Encod;
        SetCurvePlotImplementation(false); // Préciser ce param si on fait une interpretation sous forme de Pair de Int pour le plot
        byte[] Start = new byte[1];
        // Longueur 15 = 1+3*4+2 --> Header + 3Acc * 4 Bytes + 2 Bytes TEMP
        Start[0]=(byte)(0xAA);
        Formatheure = new SimpleDateFormat("HH:mm:ss.SSS");
        Temperature = new int[8];
        // Frame of 15 bytes starting with the single 0xAA header byte; the accelerations therefore
        // start at offset 1.
        super.DecodeInit(0,15,Start,1);
    }


    @Override
    public String GetFileHeading() {

        return"Time," +
                "ACCX," +
                "ACCY," +
                "ACCZ," +
                "TEMPX,"+
                "TEMPY,"+
                "TEMPZ,"+
                "Missed";
    }

    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

        // 4Bytes = 1 INT...
        Date DateCourante = new Date();

        int ACC_X = Convert_4Bytes_to_SignedInt(Bytes_Frame, 1,0);  // Extraction du X en INT
        int ACC_Y = Convert_4Bytes_to_SignedInt(Bytes_Frame, 5,0);  // Extraction du Y en INT
        int ACC_Z = Convert_4Bytes_to_SignedInt(Bytes_Frame, 9,0);  // Extraction du Z en INT

        int Temp = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 13,0);         // Décodage de la temperature
        int Missed = 0;

        // Top three bits of the 16-bit word select the temperature slot, e.g. 0xA123 gives address
        // 5 and value 0x123.
        int Addr = ((Temp >> 13)&0x07);     // on prend uniquement les bits 13 à 15 pour l'adresse des TEMP (000 à 111)
        Temp = Temp & 0xFFF;
        Temperature[Addr] = Temp;

        if (LastAddr != -1) {
            // Addresses must advance by one modulo 8 (7 is followed by 0); any jump marks this
            // frame as missed, though a loss of exactly eight frames would go unnoticed.
            if (Addr != ((LastAddr+1) & 0x07)) {
                Missed = 1;
            }
        }
        LastAddr = Addr;

        InterpretedFrame = InterpretString(Formatheure.format(DateCourante));
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(ACC_X);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(ACC_Y);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(ACC_Z);
        // Only slots 0 to 2 are written out, matching the three TEMP columns of the heading.
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Temperature[0]);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Temperature[1]);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Temperature[2]);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Missed);

        InterpretedFrame_AddToList(InterpretedFrame);
        // Returning 1 reports the gap to the caller; the row is still added to the list.
        return Missed;

    }

}
