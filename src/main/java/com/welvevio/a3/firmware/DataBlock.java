/*
 * Holds one firmware image region and splits its bytes into 256-byte blocks for transfer.
 * splitData records the start address, length and end address, sums every byte as unsigned into
 * checksum, and fills blocks with full 256-byte chunks followed by one final chunk that may be
 * shorter. The getters report those results. The setters overwrite single fields without touching
 * blocks or recomputing anything, so values set after splitData can disagree with the stored
 * blocks.
 */
package com.welvevio.a3.firmware;

public class DataBlock
{
    public int start = 0;
    public int end = 0;
    public int length = 0;
    public int blockCount = 0;
    public int checksum = 0;
    public byte command = 0;
    public String label = "";
    public String description = "";
    public String note = "";
    public byte[][] blocks = null;

    /**
     * For 600 bytes at address 0x1000 this gives end 0x1258, blockCount 3 and blocks of 256, 256
     * and 88 bytes.
     */
    public int splitData(int startAddr, byte[] data)
    {
        start = startAddr;
        length = data.length;
        end = startAddr + length;

        // Rounds up so a partial trailing chunk gets its own block, for example 513 bytes gives 3
        // blocks.
        if (length % 256 != 0)
        {
            blockCount = length / 256 + 1;
        } else
        {
            blockCount = length / 256;
        }

        checksum = 0;

        for (int i = 0; i < length; i++)
        {
            // Adding 0x100 to a negative byte makes it unsigned, so {0xFF, 0x01} sums to 255 + 1 =
            // 256, kept in a full int.
            if (data[i] < 0)
            {
                checksum += (data[i] + 0x100);
            } else
            {
                checksum += data[i];
            }

        }
        blocks = new byte[blockCount][];
        // Fills every block except the last, which is handled separately because only it may be
        // short.
        for (int i = 0; i < blockCount - 1; i++)
        {
            blocks[i] = new byte[256];

            for (int j = 0; j < 256; j++)
            {
                blocks[i][j] = data[i * 256 + j];
            }
        }
        // An exact multiple of 256 leaves the last block full, for example 512 bytes gives two
        // 256-byte blocks.
        if (length % 256 == 0)
        {
            blocks[blockCount - 1]= new byte[256];

            for (int j = 0; j < 256; j++)
            {
                blocks[blockCount - 1][j] = data[(blockCount - 1) * 256 + j];
            }
        } else
        {
            blocks[blockCount - 1] = new byte[length % 256];

            for (int j = 0; j < length % 256; j++)
            {
                blocks[blockCount - 1][j] = data[(blockCount - 1) * 256 + j];
            }

        }

        // Returns 0 on every path; the results are read back through the fields and getters.
        return 0;
    }

    public int getChecksum()
    {
        return checksum;
    }

    /**
     * Indexes the array built by splitData directly, so it has to run first and the index must lie
     * below getBlockCount().
     */
    public byte[] getBlock(int index)
    {
        return blocks[index];
    }

    public int getBlockCount()
    {
        return blockCount;
    }

    public int getStart()
    {
        return start;
    }
    public int getEnd()
    {
        return end;
    }
    public String getLabel()
    {
        return label;
    }
    public String getDescription()
    {
        return description;
    }
    public String getNote()
    {
        return note;
    }
    public int getLength()
    {
        return length;
    }
    public byte getCommand()
    {
        return command;
    }
    /**
     * These setters change only their own field; blocks stay as splitData built them.
     */
    public void setStart(int value)
    {
        start = value;
    }
    public void setEnd(int value)
    {
        end = value;
    }
    public void setLabel(String value)
    {
        label = value;
    }
    public void setDescription(String value)
    {
        description = value;
    }
    public void setNote(String value)
    {
        note = value;
    }
    public void setCommand(byte value)
    {
        command = value;
    }
    public void setLength(int value)
    {
        length = value;
    }
    public void setChecksum(int value)
    {
        checksum = value;
    }
    public void setBlockCount(int value)
    {
        blockCount = value;
    }

}
