/*
 * Decodes a 12-byte GYRO frame that starts with 0x55 and carries ID 0x04 at index 2, giving
 * heading, pitch, roll and status. InterpretFrame applies the same sequence as the INS and DVL
 * decoders: ID check, in-place restoration of bytes matching index 1, checksum verification,
 * scaling into fields, encoder output and one text line. Offsets here are derived from
 * GYRO_MSG_LENGTH rather than written as literals, and a rejected frame returns -1 with earlier
 * values kept.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public  class LODESTAR_Msg04_Decoder extends Decoder{
        
    // Attributs de classe
   private Encoder Encod;
    
    // =============================================================
    // Constructeur
    // =============================================================
    
 
    public LODESTAR_Msg04_Decoder(Encoder Encod) {
        
        this.Encod = Encod;
        super.SetCurvePlotImplementation(true);
     
        // Initalisation du décodeur
        int Start_Blk_Length;
        Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte) 0x55;
        int Length_Blk = GYRO_MSG_LENGTH;
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }
    
    public static final int GYRO_MSG_LENGTH = 12 ;
    
    // Attributs de classe
    private double Heading = 0;
    private double Pitch = 0;
    private double Roll = 0;
    /**
     * Heading, pitch and roll hold degrees from the last accepted frame.
     */
    private int InsStatus = 0;
   
    @Override
    public String GetFileHeading(){
        String sep = Info.GetSeparator();
        
        String CsvFileHeading = "Heading(°)"
                +sep+ "Pitch(°)"
                +sep+ "Roll(°)"
                +sep+ "InsStatus(decimal)";

        return CsvFileHeading;
    }
        

    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Length) {
        int crc1 ;
        int crc2 ;
        
        int endianness = 0;       
        
        // Checksum check -------------------------------------------------
        CRC16Modbus crc = new CRC16Modbus();

        if (Detected_Frame[2] != 0x04){
            InterpretedFrame = "Err GYRO Message: Unexpected message ID.";
            return -1; // Pas de traitement de la trame
        }
      
        // Preparing message for CRC calculation
        for (int i=3; i<GYRO_MSG_LENGTH; i++) {
            // Scans indices 3 to 11, the stored checksum included, and writes 0x55 back into the
            // caller's array wherever a byte equals index 1.
            if(Detected_Frame[i] == Detected_Frame[1]){
                // Les octets égaux à Detected_Frame[1] sont remplacés par 0x55
                Detected_Frame[i] = (byte) 0x55;
            }
        }

        // The stored checksum sits in the last two bytes, 10 and 11, and the computed one covers
        // indices 2 to 9.
        crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame, GYRO_MSG_LENGTH - 2,endianness);

        crc.reset();

        // Computing checksum
        for (int i = 2; i < GYRO_MSG_LENGTH - 2; i++) crc.update(Detected_Frame[i]);

        crc2 = (int) crc.getValue();
     
        if (crc1 != crc2){
            InterpretedFrame = "Err GYRO Message : Unexpected checksum";
            return -1; // Pas de traitement de la trame
       }   

        // =============================================================
        // Traitement de la trame
        // =============================================================
        // Récupération des paramètres
        Heading=     Convert_2Bytes_to_UnsignedInt(Detected_Frame, 3,endianness)/100.0;
        // Heading at 3-4 is unsigned, while pitch at 5-6 and roll at 7-8 are signed, all in
        // hundredths: raw 35999 gives 359.99° and raw pitch -150 gives -1.5°.
        Pitch=       Convert_2Bytes_to_SignedInt(Detected_Frame,   5,endianness)/100.0;
        Roll=        Convert_2Bytes_to_SignedInt(Detected_Frame,   7,endianness)/100.0;
        // Signed byte, so status values from 0x80 up are stored as negative.
        InsStatus=   Detected_Frame[9];

        // Plotting data ----------------------------------------------   
        if (GetCurvePlotImplementation()){
            
            // Send the messages to the encoder
            Encod.setValue(103, Heading, 1);
            // Pitch is negated, so -1.5° goes out as 1.5, as the INS decoder does for the same ID.
            Encod.setValue(105, -Pitch, 1);
            Encod.setValue(104, Roll, 1);
            // ID 1000 is also written with the INS decoder's status.
            Encod.setValue(1000, InsStatus, 1000);
            
            VelnoDexFrame.FrameReady = true;
        }

        
        // Affichage dans la textArea
        InterpretedFrame = InterpretDouble(Heading);
        InterpretedFrame += InterpretDouble(Pitch);
        InterpretedFrame += InterpretDouble(Roll);
        InterpretedFrame += InsStatus;

        // Only frames passing both checks add a line.
        InterpretedFrame_AddToList(InterpretedFrame);

        return 0;
    }
    
}
