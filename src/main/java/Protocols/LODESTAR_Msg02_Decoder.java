/*
 * Decodes a 26-byte INS frame that starts with 0x55 and carries ID 0x02 at index 2, giving
 * position, depth, range to bottom, attitude, position deviation and status. The constructor
 * registers the start byte and length through DecodeInit. InterpretFrame checks the ID, restores
 * substituted bytes and verifies the checksum. It then scales the fields into this object's state,
 * sends them to the shared Encoder and appends one text line, returning -1 on any rejection.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public  class LODESTAR_Msg02_Decoder extends Decoder{
        
   private Encoder Encod;
    
    // =============================================================
    // Constructeur
    // =============================================================
    public LODESTAR_Msg02_Decoder(Encoder Encod){
        this.Encod = Encod;
        super.SetCurvePlotImplementation(true);

        // Initalisation du décodeur
        int Start_Blk_Length;
        Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte) 0x55;
        int Length_Blk = 26;
        
        // The literal 26 also appears as loop bounds and offsets in InterpretFrame, with 24 as the
        // checksum position, so a length change must update all of them together.
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }
    
    
    public static final int INS_MSG_LENGTH = 26;
    
    
   public String GetFileHeading(){
        String sep = Info.GetSeparator();
        
        String CsvFileHeading = "UtmEasting(cm)"
                +sep+ "UtmNorthing(cm)"
                +sep+ "Depth(cm)"
                +sep+ "DvlRangeToBottom(cm)"
                +sep+ "Heading(°)"
                +sep+ "Pitch(°)"
                +sep+ "Roll(°)"
                +sep+ "HoriPosSD(m)"
                +sep+ "InsStatus(decimal)"
                ;

        return CsvFileHeading;
    }
   
   /**
    * Last values from an accepted frame, in the heading line's units; a rejected frame leaves them
    * unchanged.
    */
   private double UtmEasting = 0;
   private double UtmNorthing = 0;
   private double Depth = 0;
   private double DvlRangeToBottom = 0;
   private double Heading = 0;
   private double Pitch = 0;
   private double Roll = 0;
   private double HoriPosSD = 0;
   private int InsStatus = 0;
    
   public int InterpretFrame(byte[] Detected_Frame, int Length) {
        // ---------------------------------------------------------
        // Méthode pour interpréter le message INS
        // ---------------------------------------------------------  
        int crc1;
        int crc2;
       
       int endianness = 0;
       // Checksum check -------------------------------------------------
       CRC16Modbus crc = new CRC16Modbus();

        // The ID is checked before the array is modified, so a frame with another ID is left
        // intact.
        if (Detected_Frame[2] != 0x02){
            InterpretedFrame = "Err INS Message : Unexpected message ID.";
            return -1; // Pas de traitement de la trame
        }
      
      // Preparing message for CRC calculation
      for (int i=3; i<26; i++){
        // Scans indices 3 to 25, the two checksum bytes included, and writes into the caller's
        // array, so both the checksum and the field reads see the restored 0x55 values; index 1
        // itself is not changed.
        if(Detected_Frame[i] == Detected_Frame[1]){
            // Les octets égaux à Detected_Frame[1] sont remplacés par 0x55
            Detected_Frame[i] = (byte) 0x55;
        }
      }
      crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 24,endianness);

      crc.reset();
          
      // Computing checksum
      for (int i = 2; i < 24; i++) crc.update(Detected_Frame[i]); 
       
        // Covers indices 2 to 23: the ID and payload, but not the start byte, the index-1 byte or
        // the stored checksum at 24-25.
        crc2 = (int) crc.getValue();
     
       if (crc1 != crc2){
            InterpretedFrame = "Err INS Message : Unexpected checksum";
            return -1; // Pas de traitement de la trame
       }

        // =============================================================
        // Traitement de la trame
        // =============================================================
        // Récupération des paramètres
       UtmEasting=          Convert_4Bytes_to_SignedInt(Detected_Frame,3,endianness)*0.5;
       // Layout: easting 3-6 and northing 7-10 signed 32-bit, depth 11-13 signed 24-bit, range
       // 14-15 and heading 16-17 unsigned, pitch 18-19 and roll 20-21 signed, deviation 22, status
       // 23; raw depth 500 gives 250.0 cm, raw heading 9000 gives 90.00°.
       UtmNorthing=         Convert_4Bytes_to_SignedInt(Detected_Frame,7,endianness)*0.5;
       Depth=               Convert_3Bytes_to_SignedInt(Detected_Frame,11,endianness)*0.5;
       DvlRangeToBottom=    Convert_2Bytes_to_UnsignedInt(Detected_Frame,14,endianness)*1;
       Heading=             Convert_2Bytes_to_UnsignedInt(Detected_Frame,16,endianness)*0.01;
       Pitch=               Convert_2Bytes_to_SignedInt(Detected_Frame,18,endianness)*0.01;
       Roll=                Convert_2Bytes_to_SignedInt(Detected_Frame,20,endianness)*0.01;
       HoriPosSD=           Convert_1Byte_to_UnsignedInt(Detected_Frame,22,endianness)*0.1;
       // As a Java byte the status is sign-extended, so values from 0x80 up become negative.
       InsStatus=           Detected_Frame[23];

        // Plotting data ----------------------------------------------   
        if (GetCurvePlotImplementation()){
            
            // Centimetre values are divided by 100, so 150 cm easting goes out as 1.5; depth is
            // negated as well, so 250 cm becomes -2.5.
            Encod.setValue(731,UtmEasting/100,11); // [m]
            Encod.setValue(732,UtmNorthing/100,11);
            Encod.setValue(126,-Depth/100,11);
            Encod.setValue(103,Heading,1);
            Encod.setValue(104,Roll,1);
            // Pitch is sent negated, as the GYRO decoder also does for ID 105.
            Encod.setValue(105,-Pitch,1);
            Encod.setValue(208, DvlRangeToBottom/100,11);
            Encod.setValue(737, HoriPosSD,11);
            Encod.setValue(1000,InsStatus,1000); 
            VelnoDexFrame.FrameReady = true;
        }

        
        // Affichage dans la textArea

        
        InterpretedFrame =  InterpretDouble(UtmEasting);
        InterpretedFrame += InterpretDouble(UtmNorthing);
        InterpretedFrame += InterpretDouble(Depth);
        InterpretedFrame += InterpretDouble(DvlRangeToBottom);
        InterpretedFrame += InterpretDouble(Heading);
        InterpretedFrame += InterpretDouble(Pitch);
        InterpretedFrame += InterpretDouble(Roll);
        InterpretedFrame += InterpretDouble(HoriPosSD);
        InterpretedFrame += InsStatus;

        // Only a frame that passed both checks reaches the list; the error paths only overwrite
        // InterpretedFrame.
        InterpretedFrame_AddToList(InterpretedFrame);

        return 0;
    }
    
}
