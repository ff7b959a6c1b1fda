/*
 * Decodes '$PHOCT' text sentences, each carrying a full attitude and motion record, and in
 * curve-plot mode forwards their fields to the Encoder. The constructor sets up variable-length
 * framing on '$', and the base Decoder then calls InterpretFrame for each frame. Each frame is
 * checked in a fixed order: the checksum on the raw text, then the header, the field count and
 * every field in turn, so the message names the first failing field. Only a frame that passes
 * every check reaches the Encoder and sets VelnoDexFrame.FrameReady. Nothing is kept between
 * frames except the frame counter.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

public class IXSEA_TAH_Decoder extends Decoder
{
   private Encoder Encod;
   // Variables:
   private int current_line;
   
   public IXSEA_TAH_Decoder(Encoder Encod) 
   {  
      this.Encod = Encod;
      // Activate if POG Implementation: 
      SetCurvePlotImplementation(true);         
      // current_line numbers the frames in error messages.
      current_line = 0;
      // Initialize the Decoder routine: 
      int FORMAT_VARIABLE     = 1; // Frames of variable length, each starting with '$'
      int Start_Blk_Length    = 1;
      byte[] Start_Blk        = new byte[Start_Blk_Length];
      Start_Blk[0]            = '$';
      int Length_Blk          = 0;    
      // The start block is a single '$' byte, and the block length is 0 because frames vary in
      // length.
      DecodeInit(FORMAT_VARIABLE, Length_Blk, Start_Blk, Start_Blk_Length);
   }

    
   @Override
   public int InterpretFrame (byte[] Decoded_Frame, int Lenght)
   {
      // Built string from the Byte-frame (contains CR LF at end)
      String sFrame = new String(Decoded_Frame,0,Lenght-2);
      // Every frame is counted, including rejected ones. The CR LF pair is cut off above, so the
      // checksum test sees only the sentence text.
      current_line++;
      
      // Check Checksum:
      if (!NmeaChkMatches(sFrame))
      {
         // Each error message appends the whole offending frame for inspection.
         InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error"+sFrame);
         return -1;
      }
      
      // Once '*' becomes ',', the checksum is the last element, params[20].
      String sFrame_tmp = sFrame.replace("*", ",");
      String params[] = sFrame_tmp.split( ",");

      //valid IXSEA TAH header ?
      if(params[0].contentEquals("$PHOCT")){
          // The 21 items are the header, 19 data fields and the checksum.
          if(params.length != 21) {
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error"+sFrame);
              return -1;
          }
          // Only version "01" is accepted, and it is later sent as the number 1.0.
          if(!params[1].contentEquals("01")){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Version error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_tpt3(params[2])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " UTC Time error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_TE(params[3])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " UTC Time status error"+sFrame);
              return -1;
          }
          // Latency must be "03" or "25", and it is parsed as hexadecimal below.
          if(!params[4].contentEquals("03") && !params[4].contentEquals("25")){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Latency error"+sFrame);
              return -1;            
          }
          if(!RegExp_2.is_ns_f3pt3(params[5])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " True Heading error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_TEI(params[6])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " True Heading status error"+sFrame);
              return -1;
          }            
          if(!RegExp_2.is_s_f3pt3(params[7])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_TEI(params[8])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll status error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_s_f2pt3(params[9])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_TEI(params[10])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch status error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_s_f2pt3(params[11])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Heave without Prim.LVA error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_TEI(params[12])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " HSS status error"+sFrame);
              return -1;
          }            
          if(!RegExp_2.is_s_f2pt3(params[13])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Heave error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_s_f2pt3(params[14])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Surge error"+sFrame);
              return -1;
          }
          if(!RegExp_2.is_s_f2pt3(params[15])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Sway error"+sFrame);
              return -1;
          } 
          if(!RegExp_2.is_s_f2pt3(params[16])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Heave speed error"+sFrame);
              return -1;
          }             
          if(!RegExp_2.is_s_f2pt3(params[17])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Surge speed error"+sFrame);
              return -1;
          } 
          if(!RegExp_2.is_s_f2pt3(params[18])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Sway speed error"+sFrame);
              return -1;
          }    
          if(!RegExp_2.is_s_f4pt2(params[19])){
              InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading rate of turn error"+sFrame);
              return -1;
          }          
         // The roll and pitch status fields (params[8] and params[10]) are validated but not
         // forwarded. Only the UTC, heading and HSS status fields go to the Encoder.
         if(GetCurvePlotImplementation())
         {           
            Encod.setValue(710, new Double(params[1]).floatValue(), 1000);    // version
            Encod.setValue(100, new Double(params[2]).floatValue(), 34);      // UTC time
            // Status fields are sent as the character code of their first letter; for example, "T"
            // becomes 84.
            Encod.setValue(1029, (int)params[3].charAt(0), 1000);             // UTC time status
            // The hexadecimal parse turns "25" into 37 and "03" into 3.
            Encod.setValue(736, Integer.parseInt(params[4],16), 1000);        // latency
            Encod.setValue(1025, (int)params[6].charAt(0), 1000);             // heading status
            Encod.setValue(1030, (int)params[12].charAt(0), 1000);            // HSS status

            // Angles and motion values are sent as parsed. Unlike in the INSITU decoder, pitch is
            // not negated.
            Encod.setValue(103, new Double(params[5]).floatValue(), 1);       // heading
            Encod.setValue(104, new Double(params[7]).floatValue(), 1);       // roll
            Encod.setValue(105, new Double(params[9]).floatValue(), 1);       // pitch
            Encod.setValue(149, new Double(params[11]).floatValue(), 11);     // heave without prim. LVA
            Encod.setValue(148, new Double(params[13]).floatValue(), 11);     // heave
            Encod.setValue(150, new Double(params[14]).floatValue(), 11);     // surge
            Encod.setValue(151, new Double(params[15]).floatValue(), 11);     // sway
            Encod.setValue(152, new Double(params[16]).floatValue(), 21);     // heave speed
            Encod.setValue(153, new Double(params[17]).floatValue(), 21);     // surge speed
            Encod.setValue(154, new Double(params[18]).floatValue(), 21);     // sway speed
            // The rate is divided by 60; for example, "90.00" becomes 1.5.
            Encod.setValue(110, new Double(params[19]).floatValue() /60.0, 51); // heading rate of turn

            // This flag is raised only after every field has passed its check and been sent.
            VelnoDexFrame.FrameReady = true; 
         }
         
         // Prepare for VelnoDex application window: 
         InterpretedFrame_AddToList(sFrame);
         return 0;   
      }
      else
      {
         // Any header other than $PHOCT is rejected, and the message carries the frame number and
         // text.
         InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error"+sFrame);
         return -1;
      }
      
    }   
}
