package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/*
 XC_FOG_INC_SRC_Decoder : Décodeur pour les trames binaires du block FOG d'une XC5000 (IMU_50.G de XSENS)
 Chaque axe FOG est sur 4 BYTES + 1 BYTE de status, suivi de 2 BYTES SRC (adresse + donnée)
 */
public class XC_FOG_INC_SRC_Decoder extends Decoder{

    private Encoder Encod;

    public XC_FOG_INC_SRC_Decoder(Encoder Encod){
        this.Encod=Encod;

        SetCurvePlotImplementation(false); // Préciser ce param si on fait une interpretation sous forme de Pair de Int pour le plot
        // No header: start length 0, so offsets begin at 0 and the 17 bytes are 3 times (4 value +
        // 1 status) plus 2 SRC.
        byte[] Start = new byte[2];
        // Longueur 17 = 3*(4+1)+2 --> 3Fog * (4 Bytes + 1 Status) + 2 Bytes SRC


        super.DecodeInit(0,17,Start,0);
    }


    @Override
    public String GetFileHeading() {
        // Heading uses the shared separator from Info while InterpretFrame formats fields through
        // the base helpers.
        String sep = Info.GetSeparator();


        return"FOGX"+sep+
                "StatusX"+sep+
                "FOGY"+sep+
                "StatuxY"+sep+
                "FOGZ"+sep+
                "StatuxZ"+sep+
                "AdressSRC"+sep+
                "DataSRC";
    }

    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

        // 4Bytes = 1 INT...


        int FOG_X = Convert_4Bytes_to_SignedInt(Bytes_Frame, 0,0);  // Extraction du X en INT
        int Status_X = Convert_1Byte_to_SignedInt(Bytes_Frame, 4,0);  // Extraction du Status en INT

        int FOG_Y = Convert_4Bytes_to_SignedInt(Bytes_Frame, 5,0);  // Extraction du Y en INT
        int Status_Y = Convert_1Byte_to_SignedInt(Bytes_Frame, 9,0);  // Extraction du Status en INT

        int FOG_Z = Convert_4Bytes_to_SignedInt(Bytes_Frame, 10,0);  // Extraction du Z en INT
        int Status_Z = Convert_1Byte_to_SignedInt(Bytes_Frame, 14,0);  // Extraction du Status en INT

        // Signed read is harmless here because both fields are masked afterwards; data keeps the
        // low 12 bits, address bits 13 to 15.
        int SRC = Convert_2Bytes_to_SignedInt(Bytes_Frame, 15,0);         // Décodage du SRC

        int SRC_Addr = (SRC & 0x0E000) >> 13;                     // on prend uniquement les bits 13 à 15 pour l'adresse des SRC (000 à 111)
        int SRC_Data = (SRC & 0x0FFF);

        InterpretedFrame = InterpretIntegerAsInt(FOG_X);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_X);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(FOG_Y);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_Y);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(FOG_Z);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_Z);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(SRC_Addr);
        // Unlike the ACC variant, address 7 data is printed in decimal here.
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(SRC_Data);

        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;

    }

}
