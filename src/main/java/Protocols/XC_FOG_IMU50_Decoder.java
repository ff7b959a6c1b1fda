package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
 XC_FOG_IMU50_Decoder : Décodeur pour les trames binaires du block FOG d'une XC5000 (IMU_50.G de XSENS)
 les FOG ont une trame légèrement différente que les ACC.
 Les FOG X, Y et Z sont sur 4 BYTES + 1 BYTE de status
 */
public class XC_FOG_IMU50_Decoder extends Decoder {

    SimpleDateFormat Formatheure;
    private Encoder Encod;

    public XC_FOG_IMU50_Decoder(Encoder Encod){
        this.Encod=Encod;
        SetCurvePlotImplementation(false); // Préciser ce param si on fait une interpretation sous forme de Pair de Int pour le plot
        byte[] Start = new byte[1];
        // Longueur 16 = 1+3*5 --> Header + 3Fog * 5 Bytes (4FOG+1STATUS)
        Start[0]=(byte)(0xAA);
        Formatheure = new SimpleDateFormat("HH:mm:ss.SSS");
        // 16-byte frame with a 0xAA header byte, so each axis occupies offset 1+5n for the value
        // and 5+5n for its status.
        super.DecodeInit(0,16,Start,1);
    }


    @Override
    public String GetFileHeading() {

        return"Time," +
                "FOGX," +
                "StatusX," +
                "FOGY," +
                "StatuxY," +
                "FOGZ," +
                "StatuxZ";
    }

    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

        // 4Bytes = 1 INT...
        Date DateCourante = new Date();

        int FOG_X = Convert_4Bytes_to_SignedInt(Bytes_Frame, 1,0);  // Extraction du X en INT
        // Status read signed; bytes from 0x80 appear negative.
        int Status_X = Convert_1Byte_to_SignedInt(Bytes_Frame, 5,0);  // Extraction du Status en INT
        int FOG_Y = Convert_4Bytes_to_SignedInt(Bytes_Frame, 6,0);  // Extraction du Y en INT
        int Status_Y = Convert_1Byte_to_SignedInt(Bytes_Frame, 10,0);  // Extraction du Status en INT
        int FOG_Z = Convert_4Bytes_to_SignedInt(Bytes_Frame, 11,0);  // Extraction du Z en INT
        int Status_Z = Convert_1Byte_to_SignedInt(Bytes_Frame, 15,0);  // Extraction du Status en INT
        
        // Row starts with the local wall-clock time of decoding, not a time carried in the frame.
        InterpretedFrame = InterpretString(Formatheure.format(DateCourante));
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(FOG_X);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_X);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(FOG_Y);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_Y);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(FOG_Z);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_Z);

        // The row is then passed to InterpretedFrame_AddToList, as in the other
        // decoders.
        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;

    }

}
