package Protocols;

/**
 * CRC-16/MODBUS: reflected polynomial 0xA001, initial value 0xFFFF, no final XOR. The check value
 * of "123456789" is 0x4B37.
 */
public class CRC16Modbus
{
	public CRC16Modbus()
	{
		reset();
	}

	public void reset()
	{
		crc = 0xFFFF;
	}

	public void update(byte b)
	{
		// The mask stops a negative byte from sign-extending and setting bits above bit 15 of crc.
		crc ^= (b & 0xFF);
		for (int i = 0; i < 8; i++)
		{
			if ((crc & 0x0001) != 0) crc = (crc >> 1) ^ 0xA001;
			else crc = (crc >> 1);
		}
	}

	public long getValue()
	{
		return crc;
	}

	private int crc = 0xFFFF;
}
