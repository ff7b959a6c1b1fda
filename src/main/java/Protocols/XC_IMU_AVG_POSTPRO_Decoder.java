/*
 * Decodes a stream of data blocks (header 0x24, then 0x20, 0x21 or 0x22) that are held until a key
 * block (0x24, 0x10) arrives. InterpretFrame routes each detected frame by its length to
 * ProcessDetectedFrame, which checks the trailing 16-bit checksum and stores data blocks in a
 * preallocated array. On a key block it decodes every stored block that has the same key id, using
 * the key's six values. Each decoded block becomes one tab-separated line whose columns match
 * GetFileHeading. Stored blocks and the LastTemp temperatures persist between calls, so frames
 * must be fed in stream order.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.LogInfo;

public class XC_IMU_AVG_POSTPRO_Decoder extends Decoder
{



    /**
     * Builds the four two-byte start patterns and passes each one, with its full block length, to
     * DecodeInit. It then preallocates all the item objects, so storing a block only refills an
     * existing object.
     */
    public XC_IMU_AVG_POSTPRO_Decoder(Encoder Encod,LogInfo Info)
    {
        super(Info);

    	// Curve plotting is switched off, so this decoder produces only text lines.
    	SetCurvePlotImplementation(false);

        int Start_Blk_Length = 2;
        byte [] Start_DataBlk_00 = new byte [Start_Blk_Length];
        byte [] Start_DataBlk_01 = new byte [Start_Blk_Length];
        byte [] Start_DataBlk_02 = new byte [Start_Blk_Length];
        byte [] Start_KeyBlk_10  = new byte [Start_Blk_Length];
        Start_DataBlk_00 [0] = HEADER_BYTE;
        Start_DataBlk_00 [1] = 0x20;
        Start_DataBlk_01 [0] = HEADER_BYTE;
        Start_DataBlk_01 [1] = 0x21;
        Start_DataBlk_02 [0] = HEADER_BYTE;
        Start_DataBlk_02 [1] = 0x22;
        Start_KeyBlk_10 [0] = HEADER_BYTE;
        Start_KeyBlk_10 [1] = 0x10;


        DecodeInit(0, KEYBLK_10_LENGTH, Start_KeyBlk_10, Start_Blk_Length);
        DecodeInit(0, DATABLK_00_LENGTH, Start_DataBlk_00, Start_Blk_Length);
        DecodeInit(0, DATABLK_01_LENGTH, Start_DataBlk_01, Start_Blk_Length);
        DecodeInit(0, DATABLK_02_LENGTH, Start_DataBlk_02, Start_Blk_Length);

        // Up to NBMAX_DATABLK_AT200HZ (12000) data blocks can wait for their key, and the same
        // limit is handed to SetMaximumFramesNumber.
        NbMax_DataBlk = NBMAX_DATABLK_AT200HZ;
        datablk_item = new DataBlkAvg_Item [NbMax_DataBlk];
        for (int i = 0; i < NbMax_DataBlk; i++)	{
            datablk_item[i] = new DataBlkAvg_Item();
        }


        SetMaximumFramesNumber(NbMax_DataBlk);

        Nb_DataBlk = 0;
        DoItOnce = true;
    }


    /**
     * Empties the buffer without dropping the preallocated items and zeroes the eight carried
     * temperatures, so decoding restarts as if no block had been seen.
     */
    public void ReInitialize_SpecificParameters()
    {
        Nb_DataBlk = 0;
        DoItOnce = true;
        for (int i = 0; i < 8; i++)
            LastTemp[i] = 0.0f;
    }

    /**
     * Sets the shared separator to a tab and returns 16 column names: time, three rotation rates,
     * three accelerations, hexadecimal status and eight temperatures, in the order
     * FormatDecodedLine emits them.
     */
    public String GetFileHeading()
    {

        String sep = "\t";
        Info.SetSeparator(sep);









        return  "Time(s)"            + sep +
                "RotRateXV1(\u00B0/h)" + sep + "RotRateXV2(\u00B0/h)"  + sep + "RotRateXV3(\u00B0/h)" + sep +
                "AccXV1(m/s2)"         + sep + "AccXV2(m/s2)"  +  sep +  "AccXV3(m/s2)"  + sep + "Status(Hexa)" + sep +
                "TempFogX1(\u00B0C)"   + sep + "TempFogX2(\u00B0C)" + sep + "TempFogX3(\u00B0C)" + sep +
                "TempAccX1(\u00B0C)"   + sep + "TempAccX2(\u00B0C)" + sep + "TempAccX3(\u00B0C)" + sep +
                "TempSrc(\u00B0C)"     + sep + "TempAna(\u00B0C)";

    }


    /**
     * Picks the block size from the frame length and processes the frame from offset 0. Blocks 00
     * and 02 are both 42 bytes, so a 42-byte frame always takes the first branch, with the same
     * effect. A frame of any other length is ignored, and 0 is returned in every case.
     */
    public int InterpretFrame(byte[] Detected_Frame, int Length)
    {
        if (Length == DATABLK_00_LENGTH) {
            ProcessDetectedFrame(Detected_Frame, 0, DATABLK_00_LENGTH);
        } else if (Length == DATABLK_01_LENGTH) {
            ProcessDetectedFrame(Detected_Frame, 0, DATABLK_01_LENGTH);
        } else if (Length == DATABLK_02_LENGTH) {
            ProcessDetectedFrame(Detected_Frame, 0, DATABLK_02_LENGTH);
        } else if (Length == KEYBLK_10_LENGTH) {
            ProcessDetectedFrame(Detected_Frame, 0, KEYBLK_10_LENGTH);
        }
        return 0;
    }



    public int ProcessDetectedFrame (byte Detected_Frame[], int BlocStart, int Nb)
    {

        // The high nibble of the second byte selects the block type and the low nibble is its
        // version; for example, 0x21 is a data block of version 1. Frames with any other high
        // nibble fall through untouched.
        if ((Detected_Frame[BlocStart + 1] & 0xF0) == 0x20) {
            DataBlock_version = (int) Detected_Frame[BlocStart + 1] & 0xF;

            // A bad checksum drops only this block and leaves the buffer as it was.
            if (!IsChecksumValid(Detected_Frame, BlocStart, Nb))
            {
                System.out.println("ERR0: Item DATA Block v" + DataBlock_version
                        + " detected with Checksum err.");
                return 0;
            }

            // With all 12000 slots full, the new block is not stored and the count drops to zero,
            // discarding every block buffered so far.
            if (Nb_DataBlk == NbMax_DataBlk && DoItOnce) {
                System.out.println("ERR1: The number of DATA Blocks v" + DataBlock_version
                        + " stored before a KEY detection exceeds " + Integer.toString(NbMax_DataBlk));
                System.out.println("      Reset of the storage.");
                Nb_DataBlk = 0;
                return 0;
            }
            // Nb_DataBlk counts the stored blocks and is also the index of the next free item.
            datablk_item[Nb_DataBlk++].DataBlk_Item_Set(Detected_Frame, BlocStart);

        } else if ((Detected_Frame[BlocStart + 1] & 0xF0) == 0x10) {
            KeyBlock_version = (int) Detected_Frame[BlocStart + 1] & 0xF;

            if (!IsChecksumValid(Detected_Frame, BlocStart, Nb))
            {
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

            // Key block layout: byte 2 is the key id, bytes 3 to 26 hold six unsigned 4-byte
            // values, and the checksum follows, giving 3 + 24 + 2 = 29 = KEYBLK_10_LENGTH.
            int KeyBlk_KeyId = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + 2, 1);

            long RotRateXv1_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 3, 1);
            long RotRateXv2_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 7, 1);
            long RotRateXv3_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 11, 1);
            long AccXv1_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 15, 1);
            long AccXv2_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 19, 1);
            long AccXv3_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 23, 1);

            // Matching blocks are decoded in arrival order while the rest are compacted. Each
            // unmatched item is swapped, not copied, into slot N - Nb_DataBlk_Decoded, so every
            // slot keeps its own object. Example: [A(k), B, C(k), D] with key k decodes A and C
            // and ends as [B, D, C, A] with two blocks kept.
            for (int N = 0; N < Nb_DataBlk; N++) {
                DataBlkAvg_Item BlkItem = datablk_item[N];
                if (KeyBlk_KeyId == BlkItem.KeyId) {
                    Nb_DataBlk_Decoded++;

                    // LastTemp is handed in before decoding and read back after, so temperature
                    // state carries from one decoded block to the next, across key blocks too.
                    BlkItem.DataBlk_Item_SetLastMemTemp(LastTemp);
                    BlkItem.DataBlk_Item_Decode(
                            RotRateXv1_Key,
                            RotRateXv2_Key,
                            RotRateXv3_Key,
                            AccXv1_Key,
                            AccXv2_Key,
                            AccXv3_Key);
                    BlkItem.DataBlk_Item_GetLastMemTemp(LastTemp);

                    InterpretedFrame = FormatDecodedLine(BlkItem);
                    InterpretedFrame_AddToList(InterpretedFrame);
                } else {
                    datablk_item[N] = datablk_item[N - Nb_DataBlk_Decoded];
                    datablk_item[N - Nb_DataBlk_Decoded] = BlkItem;
                }
            }
            // Unmatched items are moved to the front in arrival order, so after this subtraction
            // the remaining count covers exactly those slots. The message below reports
            // the leftovers as a storage reset.
            Nb_DataBlk -= Nb_DataBlk_Decoded;
            System.out.println("Decoded ["+ Integer.toString(Nb_DataBlk_Decoded) + "] Not decoded ["
                    + Integer.toString(Nb_DataBlk) + "]");
            if (Nb_DataBlk > 0)
                System.out.println("Reset of the storage.");
            System.out.println("-----------------------------------");
        }
        return 0;
    }
    /**
     * Concatenates time, the three rotation rates, the three accelerations, the status in
     * hexadecimal and the eight stored temperatures: 16 fields matching GetFileHeading.
     */
    private String FormatDecodedLine(DataBlkAvg_Item BlkItem)
    {
        String formatted_line= "";

        formatted_line = InterpretDouble(BlkItem.Time, 6)
                + InterpretFloat(BlkItem.RotRateXv1, 6)
                + InterpretFloat(BlkItem.RotRateXv2, 6)
                + InterpretFloat(BlkItem.RotRateXv3, 6)
                + InterpretFloat(BlkItem.AccXv1, 6)
                + InterpretFloat(BlkItem.AccXv2, 6)
                + InterpretFloat(BlkItem.AccXv3, 6)
                + InterpretIntegerAsHex((int)BlkItem.SensorSta1);


        for (int i = 0; i < 8; i++) {
            formatted_line += InterpretFloat(BlkItem.TemperaturesMem[i]);
        }

        return formatted_line;
    }


    // The 16-bit byte sum is accepted whether the bytes are summed as signed or unsigned
    private boolean IsChecksumValid(byte [] Frame, int BlocStart, int Nb)
    {
        // Sums every byte before the two-byte trailer, keeping the low 16 bits; bytes above 0x7F
        // count as negative here.
        int	signed_sum = 0;

        for (int i = BlocStart; i < BlocStart + Nb - 2; i++)
            signed_sum += (int) Frame [i];
        signed_sum &= 0xFFFF;

        // Adding 256 for a negative byte gives its unsigned value. For bytes 0x24, 0x20, 0xFF the
        // signed sum is 0x43 and the unsigned sum is 0x143.
        int unsigned_sum = 0;
        for (int i = BlocStart; i < BlocStart + Nb - 2; i++) {
            unsigned_sum += (int) Frame [i];
            if (Frame [i] < 0)
                unsigned_sum += 256;
        }

        unsigned_sum &= 0xFFFF;

        // The expected value is the block's last two bytes; if it matches neither sum, all three
        // values are printed.
        int chk_read = Convert_2Bytes_to_UnsignedInt (Frame, BlocStart + Nb - 2, 1);
        if (chk_read != signed_sum && chk_read != unsigned_sum)	{
            System.out.println("Checksum Read:" + Integer.toHexString(chk_read) + " VS Signed:" + Integer.toHexString(signed_sum) +
                    " Unsigned:" + Integer.toHexString(unsigned_sum));
            return false;
        }
        return true;
    }


    /**
     * Eight temperatures carried between decoded blocks, zeroed by
     * ReInitialize_SpecificParameters.
     */
    float [] LastTemp = new float [8];
    public static final int NBMAX_DATABLK_AT200HZ = 12000;

    /**
     * Every block starts with this byte, followed by its type byte.
     */
    public static final int HEADER_BYTE = 0x24;
    /**
     * Full block lengths in bytes, including the two header bytes and the two checksum bytes;
     * InterpretFrame tells blocks apart only by these values.
     */
    public static final int DATABLK_00_LENGTH = 42;
    public static final int DATABLK_01_LENGTH = 69;
    public static final int DATABLK_02_LENGTH = 42;
    public static final int KEYBLK_10_LENGTH = 29;
    /**
     * Only the first Nb_DataBlk slots hold blocks that are waiting for a key.
     */
    DataBlkAvg_Item[] datablk_item;
    int	NbMax_DataBlk;
    int	Nb_DataBlk;
    /**
     * Number of stored blocks matched by the latest key block.
     */
    int	Nb_DataBlk_Decoded;
    /**
     * Version nibbles of the most recent data and key blocks, used only in log messages.
     */
    int	DataBlock_version;
    int	KeyBlock_version;
    /**
     * Set true by the constructor, the reset and every key block; together with a full buffer it
     * triggers the overflow reset.
     */
    boolean DoItOnce;






}
