/*
 * Unpacks one IMU block, starting at a given index in a byte array, into plain fields using the
 * converters inherited from Decoder.
 */
package Protocols;

import VelnoDex.Decoder;

class ImuBlk_Item extends Decoder
{   
////////////////////////////////////////////////////////////////////////////////////////////////////////
// Description:
//     This class observs one IMU data frame block
//     
////////////////////////////////////////////////////////////////////////////////////////////////////////   
   int KeyId;
   double Time;
   int Counter;
   byte cXorFields[] = new byte [24];
   float Fog1Rot;
   float Fog2Rot;
   float Fog3Rot;
   float Acc1Speed;
   float Acc2Speed;
   float Acc3Speed;
   long SensorSta;
    
   /**
    * The array must hold at least index+39 bytes: time at +4..+7, counter at +8..+9, key id at
    * +10, 24 raw bytes at +11..+34 and sensor status at +35..+38. Time is counted in steps of
    * 0.0001, so a raw 12345 gives 1.2345.
    */
   public ImuBlk_Item(byte[] Detected_Frame, int index)
   {   
      // input: byte-array (Detected_Frame) with index-value (index) denoting the beginning of the frame
      Time = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+4, 1) * 0.0001;
      Counter = Convert_2Bytes_to_UnsignedInt(Detected_Frame, index+8, 1);
      KeyId   = Convert_1Byte_to_UnsignedInt(Detected_Frame, index+10, 1);
      
      // The 24 bytes are copied unchanged.
      int n = index+11;
      for(int i = 0; i<24; i++)
      {
         cXorFields[i] = Detected_Frame[n];
         n++;
      }
      SensorSta = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+35, 1) ;
   }
}
