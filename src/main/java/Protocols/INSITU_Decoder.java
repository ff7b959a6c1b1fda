/*
 * Decodes a stream of '$'-delimited NMEA-style text sentences from a heading and attitude sensor
 * and, in curve-plot mode, forwards the values to the Encoder. The constructor sets up
 * variable-length framing with the base Decoder, which then calls InterpretFrame once per frame.
 * HEHDT, TIROT and PPLAR sentences are only validated, and their fields are cached as strings. A
 * PPLAX sentence converts every cached value along with its own roll and pitch, pushes them all to
 * the Encoder and raises VelnoDexFrame.FrameReady. The other three sentences must therefore arrive
 * before PPLAX; otherwise the cache still holds older values or its "0" defaults.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// - HEHDT: Heading sensor "true" 
// - TIROT: rate of turn
// - PPLAR: Roll/Pitch transmission (approximate values)
// - PPLAX: Roll/Pitch extended transmission (exact values)

public class INSITU_Decoder extends Decoder
{
   /**
    * Receives the decoded values; it is used only inside the PPLAX branch.
    */
   private final Encoder Encod;
   // Variables:
   private int current_line;
   
   public INSITU_Decoder(Encoder Encod) 
   {  
      this.Encod = Encod;
      // Activate if POG Implementation: 
      SetCurvePlotImplementation(true);         
      // current_line counts the frames handed to InterpretFrame and prefixes each error message,
      // so errors can be matched to their position in the stream.
      current_line = 0;
      // Initialize the Decoder routine: 
      int FORMAT_VARIABLE     = 1; // Frames of variable length, each starting with '$'
      int Start_Blk_Length    = 1;
      byte[] Start_Blk        = new byte[Start_Blk_Length];
      Start_Blk[0]            = '$';
      int Length_Blk          = 0;    
      // The start block is a single '$' byte, and the block length is 0 because frames have no
      // fixed length.
      DecodeInit(FORMAT_VARIABLE, Length_Blk, Start_Blk, Start_Blk_Length);
   }
    
   @Override
   public int InterpretFrame (byte[] Decoded_Frame, int Lenght)
   {
      // Built string from the Byte-frame (contains CR LF at end)
      String sFrame = new String(Decoded_Frame,0,Lenght-2);
      // The counter is raised before any check, so rejected frames are counted too. The CR LF cut
      // above means Lenght must be at least 2.
      current_line++;      
      // Turning the '*' before the checksum into a separator makes the checksum the last element.
      // For example, "$HEHDT,123.45,T*2C" splits into four items, which is why every branch
      // expects length 4. Empty fields in the middle stay as empty strings, because split drops
      // only trailing ones.
      String sFrame_tmp = sFrame.replace("*", ",");
      String params[] = sFrame_tmp.split(",");
      
      // Check Frame (contained in $HEHDT + $TIROT + PPLAR (or $PPLAX)):
      if (NmeaChkMatches(sFrame) != true)
      {
         // The checksum is tested on the unsplit text before the header is examined, so a corrupt
         // frame of any type is rejected here.
         InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error");
         return -1;
      }
      if(params[0].contentEquals("$HEHDT")){
         // The four items are the header, the heading, the letter "T" and the checksum.
         if(params.length != 4) {
           InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
           return -1;
         }
         if(!params[2].contentEquals("T")){
           InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
           return -1;
         }
         if(!RegExp_2.is_ns_fpt2fpt5(params[1])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading format error");
              return -1;
         }               
         // Only the text is cached; conversion to a number waits for a PPLAX frame.
         if(GetCurvePlotImplementation())
         {
            HEHDT_heading = params[1];
         }
         InterpretedFrame_AddToList(sFrame);
      }else if(params[0].contentEquals("$TIROT")){
         if(params.length != 4) {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
            return -1;
         }
         if(!RegExp_2.is_f5pt1(params[1])){
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading rate of turn format error");
            return -1;
         }
         // The pattern accepts "A", "V" or an empty status field.
         Pattern p = Pattern.compile("(A?|V?)");
         Matcher m = p.matcher(params[2]);
         if (!m.matches())
         {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Valid status field format error");
            return -1;         
         }
         
         if(GetCurvePlotImplementation())
         {
            // The status is stored as a character code ('A' is 65, 'V' is 86). An empty field
            // leaves the previous status unchanged.
            if("A".equals(params[2])){TIROT_Status_HRPVal = (int) 'A';}
            if("V".equals(params[2])){TIROT_Status_HRPVal = (int) 'V';}  
            TIROT_heading_rate = params[1];
         }
         InterpretedFrame_AddToList(sFrame);
      }else if(params[0].contentEquals("$PPLAR")){
         if(params.length != 4) {
           InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
           return -1;
         }
         if(!NmeaChkMatches(sFrame))
         {
           InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error");
           return -1;
         }
         if(!RegExp_2.is_f3pt2(params[1])){
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll format error");
            return -1;
         }
         if(!RegExp_2.is_f3pt2(params[2])){
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch format error");
            return -1;
         }
         if(GetCurvePlotImplementation())
         {
            // PPLAR roll and pitch are only cached; the PPLAX frame's own roll and pitch go to
            // different Encoder ids.
            PPLAR_roll = params[1]; 
            PPLAR_pitch = params[2]; 
         }
         InterpretedFrame_AddToList(sFrame);
      }else if(params[0].contentEquals("$PPLAX")){
         if(params.length != 4) {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
            return -1;
         }
         if(!NmeaChkMatches(sFrame))
         {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error");
            return -1;
         }
         if(!RegExp_2.is_f3pt2(params[1])){
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll format error");
            return -1;
         }
         if(!RegExp_2.is_f3pt2(params[2])){
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch format error");
            return -1;
         }
         if(GetCurvePlotImplementation())
         { 
            // Sends the values cached from the last HEHDT, TIROT and PPLAR frames. Any sentence
            // not yet seen contributes its initial "0".
            Encod.setValue(103, new Double(HEHDT_heading).floatValue(), 1);              // heading
            // The rate is divided by 60 before sending, so "120.0" becomes 2.0.
            Encod.setValue(110, (new Double(TIROT_heading_rate).floatValue()/60.0), 51); // heading rate
            Encod.setValue(1025, TIROT_Status_HRPVal, 1000);                            // heading rate status
            Encod.setValue(104, new Double(PPLAR_roll).floatValue(), 1);                 // roll
            // Pitch is sent negated, both the cached PPLAR pitch here and the PPLAX pitch below.
            Encod.setValue(105, -new Double(PPLAR_pitch).floatValue(), 1);               // pitch
            Encod.setValue(111, new Double(params[1]).floatValue(), 51);
            Encod.setValue(112, -new Double(params[2]).floatValue(), 51);  
            // Signals that a complete set of Encoder values is ready.
            VelnoDexFrame.FrameReady = true; 
         }
         InterpretedFrame_AddToList(sFrame);
      }else
      {
         // Any header other than the four above ends up here.
         InterpretedFrame_AddToList("Header error");
         return -1;
      }
      return 0;
   }   
   
   // Variables
   // for POG Implementation
   private String HEHDT_heading = "0";
   /**
    * These fields form a cache shared between calls: they are written by HEHDT, TIROT and PPLAR
    * frames and read only when a PPLAX frame arrives. The status starts at 0, which is not a
    * character code.
    */
   private String TIROT_heading_rate = "0";
   private int TIROT_Status_HRPVal = 0;
   private String PPLAR_roll = "0";
   private String PPLAR_pitch = "0";
   
}
