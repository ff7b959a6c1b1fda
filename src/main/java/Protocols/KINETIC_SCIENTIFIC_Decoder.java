/*
 * Decodes fixed 24-byte binary frames that start with 0xA5 into heading, roll, pitch, their rates
 * and three accelerations, then turns them into a text line for the application window. The
 * constructor registers constant-length framing. InterpretFrame reads the inherited Bytes_Frame
 * buffer at fixed offsets, checks a Fletcher-style checksum and builds the line with the base
 * Decoder's Interpret helpers. Curve-plot mode is off, and no Encoder call appears in the code.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class KINETIC_SCIENTIFIC_Decoder extends Decoder
{
   private Encoder Encod;
   public KINETIC_SCIENTIFIC_Decoder(Encoder Encod)
   {
      this.Encod = Encod;
      SetCurvePlotImplementation(false);
      // Initialize the Decoder routine: 
      int FORMAT_CONSTANT            = 0;
      int Length_Blk                 = 24;
      byte[] Start_Blk               = new byte[5];
      Start_Blk[0]                   = (byte)0xA5;           
      // Only the first of the five Start_Blk bytes is used, because a start length of 1 is passed.
      super.DecodeInit(FORMAT_CONSTANT, Length_Blk, Start_Blk, 1);  
   } 
   
   @Override
   public String GetFileHeading()
   { 
      // The column order matches the order in which InterpretFrame appends the fields.
      return "$Kinetic_Scientific,Status,SequId,Head(°),Roll(°),Pitch(°),Head_rate(°/s),Roll_rate(°/s),Pitch_rate(°/s),XV1_Acc(g),XV2_Acc(g),XV3_Acc(g)";
          
   }         
   
   @Override
   public int InterpretFrame (byte[] Decoded_Frame, int Lenght)
   {
      // Byte 0 is the 0xA5 start byte; status is byte 1 and the sequence id is bytes 2–3.
      int _status = Convert_1Byte_to_UnsignedInt(Bytes_Frame, 1, 1);
      int _sequence_id = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 2, 1);
      
      // Read Euler Angles
      double _head = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 4, 1) * 0.01;
      // Heading is unsigned in 0.01 steps, so a raw 18000 gives 180.00. Roll and pitch are signed
      // with the same step.
      double _roll = Convert_2Bytes_to_SignedInt(Bytes_Frame, 6, 1) * 0.01;
      double _pitch = Convert_2Bytes_to_SignedInt(Bytes_Frame, 8, 1) * 0.01;
      
      // Read Gyro
      double _headrate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 10, 1) * Math.pow(2,-7);
      // Rates use a step of 2^-7, so a raw 256 gives 2.0.
      double _rollrate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 12, 1) * Math.pow(2,-7);
      double _pitchrate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 14, 1) * Math.pow(2,-7);
      
      // Read Acceleration
      double XV1_Acc = Convert_2Bytes_to_SignedInt(Bytes_Frame, 16, 1) * Math.pow(2,-11); 
      // Accelerations use a step of 2^-11, so a raw 2048 gives 1.0.
      double XV2_Acc = Convert_2Bytes_to_SignedInt(Bytes_Frame, 18, 1) * Math.pow(2,-11);
      double XV3_Acc = Convert_2Bytes_to_SignedInt(Bytes_Frame, 20, 1) * Math.pow(2,-11);
      // Read Checksum
      char _Chk_Read = (char)Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 22, 0);
      
      // Build Checksum
      char _Chk_Comp = F_Build_KineticScientic_Checksum(Bytes_Frame, 22);
      // The checksum over bytes 0–21 is compared with bytes 22–23, which are read with flag 0
      // while every other field uses 1. A mismatch is only printed; the frame is still listed and
      // 0 is returned.
      if(_Chk_Read != _Chk_Comp) 
      {
         System.out.println("Checksum Error"); 
      }
      
      // Building String
      InterpretedFrame = InterpretString("$KINETIC_SCIENTIFIC");
      InterpretedFrame += InterpretIntegerAsHex(_status);
      InterpretedFrame += InterpretIntegerAsInt(_sequence_id);
      InterpretedFrame += InterpretDouble(_head, 103); 
      InterpretedFrame += InterpretDouble(_roll, 104);
      InterpretedFrame += InterpretDouble(_pitch, 105);
      InterpretedFrame += InterpretDouble(_headrate, 110);
      InterpretedFrame += InterpretDouble(_rollrate, 111);
      InterpretedFrame += InterpretDouble(_pitchrate, 112);
      InterpretedFrame += InterpretDouble(XV1_Acc, 309);
      InterpretedFrame += InterpretDouble(XV2_Acc, 310);
      InterpretedFrame += InterpretDouble(XV3_Acc, 311);
      
      // Prepare for VelnoDex application window: 
      InterpretedFrame_AddToList(InterpretedFrame);
      return 0; 
   } 
   
// Fletcher-style 16 bit checksum over the first u16Length bytes of the packet
char F_Build_KineticScientic_Checksum(byte[] u8ThePacket, int u16Length)
{
   // Sum1 and Sum2 start at 0xFF and run modulo 255. The result carries check byte Tlb2 in its
   // high byte and Tlb1 in its low byte.
   char  i;
   char  Sum1 = 0xFF;
   char  Sum2 = 0xFF;
   char  Tlb1;
   char  Tlb2;
   char  tmp;
   char  u16Checksum;
   char  u16CheckVal;

   for (i=0;i<(u16Length);i++)
   {
      Sum1 = (char)(Sum1 + (char)u8ThePacket[i]);
      // A negative byte becomes 0xFFxx as a char; adding it and then 256 wraps round to the
      // unsigned value. For example, byte -1 adds 65535, which wraps to -1, and the extra 256
      // makes the net gain +255.
      if( u8ThePacket[i] < 0) // highest Bit set ?
      {
         Sum1 = (char)(Sum1 + 256);
      }
      // Both sums are at most 255 before the add, so a single subtraction of 255 brings them back
      // into range.
      if(Sum1 >255)
      {
         Sum1 = (char)(Sum1 - 255);
      }
      Sum2 = (char)(Sum1 + Sum2);
      if(Sum2 > 255)
      {
         Sum2 = (char)(Sum2 - 255);
      }
   }
   Tlb1  = (char)(Sum1 + Sum2);
   // The carry is folded back into the low byte: 300 becomes 44 + 1 = 45, and then 255 - 45 gives
   // 210.
   tmp =  (char)((Tlb1 & 255) + ((Tlb1 >> 8) & 255));
   tmp = (char)(255 - tmp);
   Tlb1 = (char)(tmp & 255);
   Tlb2  = (char)(Sum1 + Tlb1);
   tmp =  (char)((Tlb2 & 255) + ((Tlb2 >> 8) & 255));
   tmp = (char)(255 - tmp);
   Tlb2  = (char)(tmp       & 255);
   // Tlb2 goes into the high byte and Tlb1 into the low byte.
   u16Checksum = (char)((Tlb2 << 8) & 65280);
   u16CheckVal = (char)(Tlb1  & 255);
   u16Checksum = (char)(u16Checksum +  u16CheckVal);
   return u16Checksum;
}
}
