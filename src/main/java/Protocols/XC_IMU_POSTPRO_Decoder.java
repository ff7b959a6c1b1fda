/*
 * Decodes a stream of data blocks (header 0x24, then 0x00, 0x01 or 0x02) that are held until a key
 * block (0x24, 0x10) supplies a key id and six values. InterpretFrame routes frames by length to
 * ProcessDetectedFrame, which checks the 16-bit checksum and buffers data blocks in a preallocated
 * array. On a key block it decodes each stored block with the same key id. Decoded blocks become
 * tab-separated lines and are also pushed into the Encoder given to the constructor, which raises
 * VelnoDexFrame.FrameReady. Buffered blocks and LastTemp persist across calls.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.LogInfo;
import VelnoDex.VelnoDexFrame;

public class XC_IMU_POSTPRO_Decoder extends Decoder
{



  /**
   * Keeps the Encoder for plotting, turns curve plotting on, hands the four start patterns and
   * lengths to DecodeInit, and preallocates 12000 items.
   */
  public XC_IMU_POSTPRO_Decoder (Encoder EncodeId,LogInfo Info)
  {
	super(Info);

    Encod = EncodeId;
    SetCurvePlotImplementation(true);

    int Start_Blk_Length = 2;
    byte [] Start_DataBlk_00 = new byte [Start_Blk_Length];
    byte [] Start_DataBlk_01 = new byte [Start_Blk_Length];
    byte [] Start_DataBlk_02 = new byte [Start_Blk_Length];
    byte [] Start_KeyBlk_10  = new byte [Start_Blk_Length];
    Start_DataBlk_00 [0]    = HEADER_BYTE;
    Start_DataBlk_00 [1]    = 0x00;
    Start_DataBlk_01 [0]    = HEADER_BYTE;
    Start_DataBlk_01 [1]    = 0x01;
    Start_DataBlk_02 [0]    = HEADER_BYTE;
    Start_DataBlk_02 [1]    = 0x02;
    Start_KeyBlk_10 [0]     = HEADER_BYTE;
    Start_KeyBlk_10 [1]     = 0x10;

    DecodeInit(0, KEYBLK_10_LENGTH,   Start_KeyBlk_10,  Start_Blk_Length);
    DecodeInit(0, DATABLK_00_LENGTH , Start_DataBlk_00, Start_Blk_Length);
    DecodeInit(0, DATABLK_01_LENGTH , Start_DataBlk_01, Start_Blk_Length);
    DecodeInit(0, DATABLK_02_LENGTH , Start_DataBlk_02, Start_Blk_Length);

    // Item objects are created once here and refilled in place by DataBlk_Item_Set.
    NbMax_DataBlk = NBMAX_DATABLK_AT200HZ;
    datablk_item  = new DataBlk_Item [NbMax_DataBlk];
    for (int i = 0; i < NbMax_DataBlk; i++)
      datablk_item [i] = new DataBlk_Item();

    SetMaximumFramesNumber(NbMax_DataBlk);

    Nb_DataBlk = 0;
    DoItOnce   = true;
  }


  /**
   * Empties the buffer but keeps the items, and zeroes the carried temperatures so the next decode
   * starts from zero.
   */
  public void ReInitialize_SpecificParameters()
  {
    Nb_DataBlk = 0;
    DoItOnce   = true;
    for (int i = 0; i < 8; i++)
      LastTemp [i] = 0.0F;
  }

  /**
   * Returns the tab-separated names of the 16 columns FormatDecodedLine writes, after setting the
   * tab as the shared separator.
   */
  public String GetFileHeading()
  {

      String sep = "\t";
      Info.SetSeparator(sep);

      return "Time(s)"    + sep +
             "RotRateXV1(\u00B0/h)" + sep + "RotRateXV2(\u00B0/h)" + sep + "RotRateXV3(\u00B0/h)" + sep +
             "AccXV1(m/s2)" + sep + "AccXV2(m/s2)" + sep + "AccXV3(m/s2)" + sep + "Status(Hexa)"  + sep +
             "TempFogX1(\u00B0C)" + sep + "TempFogX2(\u00B0C)" + sep + "TempFogX3(\u00B0C)" + sep +
             "TempAccX1(\u00B0C)" + sep + "TempAccX2(\u00B0C)" + sep + "TempAccX3(\u00B0C)" + sep +
             "TempSrc(\u00B0C)" + sep + "TempAna(\u00B0C)";

  }


  /**
   * A 42-byte frame always takes the first branch, which is equivalent for blocks 00 and 02.
   * Frames of any other length are ignored, and the result is 0 in every case.
   */
  public int InterpretFrame(byte[] Detected_Frame, int Length)
  {
    if ( Length == DATABLK_00_LENGTH)
      ProcessDetectedFrame(Detected_Frame,0,DATABLK_00_LENGTH);
    else if( Length == DATABLK_01_LENGTH)
      ProcessDetectedFrame(Detected_Frame,0,DATABLK_01_LENGTH);
    else if( Length == DATABLK_02_LENGTH)
      ProcessDetectedFrame(Detected_Frame,0,DATABLK_02_LENGTH);
    else if( Length == KEYBLK_10_LENGTH)
      ProcessDetectedFrame(Detected_Frame,0,KEYBLK_10_LENGTH);

    return 0;
  }



  public int ProcessDetectedFrame (byte Detected_Frame[], int BlocStart, int Nb) {

    // A high nibble of 0 marks a data block, so type bytes 0x00 to 0x0F are data and 0x10 to 0x1F
    // are key; the low nibble is the version.
    if ( (Detected_Frame [BlocStart + 1] & 0xF0) == 0x00) {
      DataBlock_version = (int) Detected_Frame [BlocStart + 1] & 0xF;

      if (!IsChecksumValid(Detected_Frame, BlocStart, Nb)) {
        System.out.println("ERR0: Item DATA Block v" + DataBlock_version
                + " detected with Checksum err.");
        return 0;
      }

      // When the buffer is full, this block is dropped and every stored block is discarded by
      // zeroing the count.
      if (Nb_DataBlk == NbMax_DataBlk && DoItOnce) {
        System.out.println("ERR1: The number of DATA Blocks v" + DataBlock_version
                + " stored before a KEY detection exceeds " + Integer.toString(NbMax_DataBlk));
        System.out.println("      Reset of the storage.");
        Nb_DataBlk = 0;
        return 0;
      }
      datablk_item [Nb_DataBlk++].DataBlk_Item_Set(Detected_Frame, BlocStart);

    } else if ( (Detected_Frame [BlocStart + 1] & 0xF0) == 0x10) {
      KeyBlock_version = (int) Detected_Frame [BlocStart + 1] & 0xF;

      if (!IsChecksumValid(Detected_Frame, BlocStart, Nb)) {
        System.out.println("ERR0: Item KEY Block v" + KeyBlock_version
                + " detected with Checksum err.");
        return 0;
      }

      Nb_DataBlk_Decoded = 0;
      DoItOnce = true;
      System.out.println("-----------------------------------");
      System.out.println("Item KEY Block v" + KeyBlock_version + " detected");
      System.out.println("Items DATA blocks v" + DataBlock_version + " stored ["
              + Integer.toString(Nb_DataBlk) + "]");

      // Key id at byte 2 and six unsigned 4-byte values at bytes 3 to 26; with the 2-byte checksum
      // this makes 29 bytes.
      int KeyBlk_KeyId = Convert_1Byte_to_UnsignedInt (Detected_Frame, BlocStart + 2, 1);

      long RotRateXv1_Key = Convert_4Bytes_to_UnsignedInt (Detected_Frame, BlocStart + 3, 1);
      long RotRateXv2_Key = Convert_4Bytes_to_UnsignedInt (Detected_Frame, BlocStart + 7, 1);
      long RotRateXv3_Key = Convert_4Bytes_to_UnsignedInt (Detected_Frame, BlocStart + 11, 1);
      long AccXv1_Key = Convert_4Bytes_to_UnsignedInt (Detected_Frame, BlocStart + 15, 1);
      long AccXv2_Key = Convert_4Bytes_to_UnsignedInt (Detected_Frame, BlocStart + 19, 1);
      long AccXv3_Key = Convert_4Bytes_to_UnsignedInt (Detected_Frame, BlocStart + 23, 1);

      // Decoded items stay behind while unmatched ones are swapped forward into slot N -
      // Nb_DataBlk_Decoded in arrival order. For example, [A(k), B, C(k), D] with key k leaves [B,
      // D, C, A] and a count of 2.
      for (int N = 0; N < Nb_DataBlk; N++) {
        DataBlk_Item BlkItem = datablk_item [N];
        if (KeyBlk_KeyId == BlkItem.KeyId) {
          Nb_DataBlk_Decoded++;

          // Temperatures flow through LastTemp from each decoded block to the next.
          BlkItem.DataBlk_Item_SetLastMemTemp(LastTemp);
          BlkItem.DataBlk_Item_Decode(RotRateXv1_Key, RotRateXv2_Key, RotRateXv3_Key,
                  AccXv1_Key, AccXv2_Key, AccXv3_Key);
          BlkItem.DataBlk_Item_GetLastMemTemp(LastTemp);

          InterpretedFrame = FormatDecodedLine(BlkItem);
          InterpretedFrame_AddToList(InterpretedFrame);
        } else {
          datablk_item [N] = datablk_item [N - Nb_DataBlk_Decoded];
          datablk_item [N - Nb_DataBlk_Decoded] = BlkItem;
        }
      }
      // Unmatched slots are moved to the front in arrival order, so subtracting the decoded count
      // leaves exactly them stored, and the leftovers are reported.
      Nb_DataBlk -= Nb_DataBlk_Decoded;
      System.out.println("Decoded ["+Integer.toString(Nb_DataBlk_Decoded) + "] Not decoded ["
            + Integer.toString(Nb_DataBlk) + "]");
      if (Nb_DataBlk > 0)
        System.out.println("Reset of the storage.");
      System.out.println("-----------------------------------");
    }
    return 0;
  }
  /**
   * Builds the 16-field text line and, while curve plotting is on, also sends the six motion
   * values and the status to Encod.
   */
  private String FormatDecodedLine(DataBlk_Item BlkItem)
  {
      String formatted_line= "";

      formatted_line = InterpretDouble(BlkItem.Time, 6)
              + InterpretFloat(BlkItem.RotRateXv1, 6)
              + InterpretFloat(BlkItem.RotRateXv2, 6)
              + InterpretFloat(BlkItem.RotRateXv3, 6)
              + InterpretFloat(BlkItem.AccXv1, 6)
              + InterpretFloat(BlkItem.AccXv2, 6)
              + InterpretFloat(BlkItem.AccXv3, 6)
              + InterpretIntegerAsHex( (int)BlkItem.SensorSta1);
      for (int i = 0; i < 8; i++) {
          formatted_line += InterpretFloat(BlkItem.TemperaturesMem[i]);
      }

      // Curve plotting is turned on in the constructor, so every decoded block feeds the Encoder
      // and raises the shared FrameReady flag.
      if (this.GetCurvePlotImplementation()) {
          Encod.setValue(312, BlkItem.RotRateXv1, 51);
          Encod.setValue(313, BlkItem.RotRateXv2, 51);
          Encod.setValue(314, BlkItem.RotRateXv3, 51);
          Encod.setValue(309, BlkItem.AccXv1, 0x2B);
          Encod.setValue(310, BlkItem.AccXv2, 0x2B);
          Encod.setValue(311, BlkItem.AccXv3, 0x2B);
          Encod.setValue(603, BlkItem.SensorSta1, 1000);
          VelnoDexFrame.FrameReady = true;

      }

      return formatted_line;
  }


  // The 16-bit byte sum is accepted whether the bytes are summed as signed or unsigned
  private boolean IsChecksumValid(byte [] Frame, int BlocStart, int Nb)
  {
    // Signed 16-bit sum of all bytes before the trailing checksum.
    int	signed_sum = 0;

    for (int i = BlocStart; i < BlocStart + Nb - 2; i++)
      signed_sum += (int) Frame [i];
    signed_sum &= 0xFFFF;

    // Negative bytes get 256 added; for example, 0xFF adds 255 here but adds -1 to the signed sum.
    int unsigned_sum = 0;
    for (int i = BlocStart; i < BlocStart + Nb - 2; i++) {
      unsigned_sum += (int) Frame [i];
      if (Frame [i] < 0)
        unsigned_sum += 256;
      }

      unsigned_sum &= 0xFFFF;

    // Accepts the block if the trailing two bytes equal either sum.
    int chk_read = Convert_2Bytes_to_UnsignedInt (Frame, BlocStart + Nb - 2, 1);
    if (chk_read != signed_sum && chk_read != unsigned_sum)	{
      System.out.println("Checksum Read:" + Integer.toHexString(chk_read) + " VS Signed:" + Integer.toHexString(signed_sum) +
               " Unsigned:" + Integer.toHexString(unsigned_sum));
      return false;
    }
    return true;
  }


  /**
   * Eight temperatures carried from one decoded block to the next.
   */
  float [] LastTemp           = new float [8];
  public static final int NBMAX_DATABLK_AT200HZ = 12000;

  public static final int HEADER_BYTE           = 0x24;
  /**
   * Full lengths, including the header and checksum bytes; blocks 00 and 02 share 42.
   */
  public static final int DATABLK_00_LENGTH     = 42;
  public static final int DATABLK_01_LENGTH     = 69;
  public static final int DATABLK_02_LENGTH     = 42;
  public static final int KEYBLK_10_LENGTH      = 29;
  /**
   * Only the first Nb_DataBlk slots are live.
   */
  DataBlk_Item[]  datablk_item;
  int	NbMax_DataBlk;
  int	Nb_DataBlk;
  int	Nb_DataBlk_Decoded;
  int	DataBlock_version;
  int	KeyBlock_version;
  /**
   * Set true by the constructor, the reset and each key block; a full buffer then triggers the
   * overflow reset.
   */
  boolean DoItOnce;
  /**
   * Receives the plotted values of every decoded block.
   */
  private Encoder Encod;



}
