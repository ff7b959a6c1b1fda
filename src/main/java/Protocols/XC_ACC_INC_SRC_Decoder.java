package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/*
 XC_ACC_INC_SRC_Decoder : Décodeur pour les trames binaires du block ACC d'une XC5000 (IMU_50.G de XSENS)
 Chaque axe ACC est sur 4 BYTES + 1 BYTE de status, suivi de 2 BYTES SRC (adresse + donnée)
 */
public class XC_ACC_INC_SRC_Decoder extends Decoder{

    private Encoder Encod;

    public XC_ACC_INC_SRC_Decoder(Encoder Encod){
        this.Encod=Encod;

        SetCurvePlotImplementation(false); // Préciser ce param si on fait une interpretation sous forme de Pair de Int pour le plot
        // Two-byte start array left all zero and a start length of 0, so frames are taken without
        // a header and fields begin at offset 0.
        byte[] Start = new byte[2];
        // Longueur 17 = 3*(4+1)+2 --> 3Acc * (4 Bytes + 1 Status) + 2 Bytes SRC

        super.DecodeInit(0,17,Start,0);
    }


    @Override
    public String GetFileHeading() {

        return"$XC_ACCINCSRC,"+
                "ACCX,"+
                "StatusX,"+
                "ACCY,"+
                "StatuxY,"+
                "ACCZ,"+
                "StatuxZ,"+
                "AdressSRC,"+
                "DataSRC";
    }

    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

        // 4Bytes = 1 INT...


        int ACC_X = Convert_4Bytes_to_SignedInt(Bytes_Frame, 0,0);  // Extraction du X en INT
        // Status bytes are read signed, so values of 0x80 and above appear negative.
        int Status_X = Convert_1Byte_to_SignedInt(Bytes_Frame, 4,0);  // Extraction du Status en INT

        int ACC_Y = Convert_4Bytes_to_SignedInt(Bytes_Frame, 5,0);  // Extraction du Y en INT
        int Status_Y = Convert_1Byte_to_SignedInt(Bytes_Frame, 9,0);  // Extraction du Status en INT

        int ACC_Z = Convert_4Bytes_to_SignedInt(Bytes_Frame, 10,0);  // Extraction du Z en INT
        int Status_Z = Convert_1Byte_to_SignedInt(Bytes_Frame, 14,0);  // Extraction du Status en INT

        int SRC = Convert_2Bytes_to_SignedInt(Bytes_Frame, 15,0);         // Décodage du SRC
        // SRC is read signed, but masking with 0xE000 and 0x0FFF keeps only the address bits 13 to
        // 15 and the 12 data bits, so sign extension does not leak into either; bit 12 is dropped.
        int SRC_Addr = (SRC & 0x0E000) >> 13;                     // on prend uniquement les bits 13 à 15 pour l'adresse des SRC (000 à 111)
        int SRC_Data = (SRC & 0x0FFF);

        InterpretedFrame = InterpretString("$XC_ACCINCSRC");
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(ACC_X);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_X);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(ACC_Y);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_Y);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(ACC_Z);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(Status_Z);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(SRC_Addr);
        // l'adresse 7 porte une donnée affichée en hexadécimal
        if (SRC_Addr !=7){
            InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(SRC_Data);
        }
        else{
            InterpretedFrame = InterpretedFrame+InterpretIntegerAsHex(SRC_Data);
        }


        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;

    }

}
