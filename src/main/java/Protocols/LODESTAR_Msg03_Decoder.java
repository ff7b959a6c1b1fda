/*
 * Decodes an 18-byte DVL frame that starts with 0x55 and carries ID 0x03 at index 2, giving a time
 * value, three speeds, range to bottom and status. The steps follow the INS decoder: ID check,
 * in-place restoration of bytes matching index 1, a checksum over indices 2 to 15 compared with
 * the value stored at 16-17, then scaling into fields, encoder output and one text line. A
 * rejected frame returns -1 and keeps the previous values.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public  class LODESTAR_Msg03_Decoder extends Decoder {

    // Attributs de classe
   private final Encoder Encod;
   
    // =============================================================
    // Constructeur
    // =============================================================
    public LODESTAR_Msg03_Decoder(Encoder Encod){
        this.Encod = Encod;
        super.SetCurvePlotImplementation(true);

        // Initalisation du décodeur
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte) 0x55;
        int Length_Blk = DVL_MSG_LENGTH;
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);

        
    }
    
   public static final int DVL_MSG_LENGTH = 18;
    
      
   public String GetFileHeading(){
        String sep = Info.GetSeparator();
        String CsvFileHeading =   "DvlTimeVal(s)"
                +sep+ "DvlEastSpeed(m/s)"
                +sep+ "DvlNorthSpeed(m/s)"
                +sep+ "DvlVerticalSpeed(m/s)"
                +sep+ "DvlRangeToBottom(cm)"
                +sep+ "DvlStatus(decimal)"
                ;

        return CsvFileHeading;
    } 

   /**
    * Values from the last accepted frame; they persist across rejected frames.
    */
   private  double DvlRangeToBottom = 0;
   private  double DvlTimeVal = 0;
   private  double DvlEastSpeed = 0;
   private  double DvlNorthSpeed = 0;
   private  double DvlVerticalSpeed = 0;
   private  int  DvlStatus = 0;
    
   public int InterpretFrame(byte[] Detected_Frame, int Length) {
        // ---------------------------------------------------------
        // Méthode pour interpréter le message DVL
        // ---------------------------------------------------------  
        int crc1;
        int crc2;
        
        int endianness=0;
       
            // Checksum check -------------------------------------------------
      CRC16Modbus crc = new CRC16Modbus();

      // Checked before any byte is rewritten, so a foreign frame reaches the error path
      // unmodified.
      if (Detected_Frame[2] != 0x03){
            InterpretedFrame = "Err DVL Message: Unexpected message ID.";
            return -1; //Pas de traitement de la trame
      }

      // Preparing message for CRC calculation
      for (int i=3; i<18; i++){
        // Indices 3 to 17 are scanned, the stored checksum included, so the comparison and the
        // field reads both use restored bytes.
        if(Detected_Frame[i] == Detected_Frame[1]){
            // Les octets égaux à Detected_Frame[1] sont remplacés par 0x55
            Detected_Frame[i] = (byte) 0x55;
        }
      }
     
      crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 16,endianness);
     
      crc.reset();
          
      // Computing checksum
      for (int i = 2; i < 16; i++) crc.update(Detected_Frame[i]);
     
       crc2 = (int) crc.getValue();
     
       if (crc1 != crc2){
            InterpretedFrame = "Err DVL Message : Unexpected checksum";
            return -1; // Pas de traitement de la trame
       }

        // =============================================================
        // Traitement de la trame
        // =============================================================
        // Récupération des paramètres
       DvlTimeVal=          Convert_4Bytes_to_UnsignedInt(Detected_Frame,3,endianness)*1e-3;
       // Time at 3-6 is unsigned 32-bit; the east, north and vertical speeds at 7-8, 9-10 and
       // 11-12 are signed 16-bit; all are scaled by 1e-3, so raw time 1500 gives 1.5 s and raw
       // east speed -250 gives -0.25 m/s.
       DvlEastSpeed=        Convert_2Bytes_to_SignedInt(Detected_Frame,7,endianness)*1e-3;
       DvlNorthSpeed=       Convert_2Bytes_to_SignedInt(Detected_Frame,9,endianness)*1e-3;
       DvlVerticalSpeed =   Convert_2Bytes_to_SignedInt(Detected_Frame,11,endianness)*1e-3;
       
       // Range is kept in cm, as the heading line labels it.
       DvlRangeToBottom=    Convert_2Bytes_to_UnsignedInt(Detected_Frame,13,endianness)*1;
       // Read as a signed byte, so raw 0xFF is stored as -1.
       DvlStatus=           Detected_Frame[15];

        // Plotting data ----------------------------------------------   
        if (GetCurvePlotImplementation()){
            // Time and speeds are sent as decoded; only the range is converted.
            Encod.setValue(219,DvlTimeVal,31);
            Encod.setValue(428,DvlEastSpeed,21);
            Encod.setValue(427,DvlNorthSpeed,21);
            Encod.setValue(429,DvlVerticalSpeed,21);
            // Channel 208 takes metres, as the INS decoder sends it.
            Encod.setValue(208,DvlRangeToBottom/100,11);
            // Status goes to ID 1001, apart from the 1000 that the INS and GYRO decoders use for
            // their status.
            Encod.setValue(1001,DvlStatus,1000); 
            
            VelnoDexFrame.FrameReady = true;
        }

        
        // Affichage dans la textArea
        InterpretedFrame =  InterpretDouble(DvlTimeVal);
        InterpretedFrame += InterpretDouble(DvlEastSpeed);
        InterpretedFrame += InterpretDouble(DvlNorthSpeed);
        InterpretedFrame += InterpretDouble(DvlVerticalSpeed);
        InterpretedFrame += InterpretDouble(DvlRangeToBottom);
        InterpretedFrame += DvlStatus; 
        
        
        // Reached only after both the ID and checksum checks pass.
        InterpretedFrame_AddToList(InterpretedFrame);


        return 0;
    }
}
