/*
 * Describes a desktop machine for the V2 base info used by visible-config requests, with the same
 * eight fields as PcSystemInfo: core counts, CPU frequency, the discrete-graphics flag and
 * graphics name, screen width and height, and processor name. It forms the PC part of
 * CloudConfigBaseInfoV2 beside the mobile and web parts, with public fields, getters and a
 * toString.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class PcSystemInfoV2 {
    /**
     * 物理核数
     */
    public int physicalCores;
    /**
     * 逻辑核数
     */
    public int logicalCores;
    /**
     * CPU 频率
     */
    public int cpuFrequency;
    /**
     * 是否独立显卡
     */
    public boolean isDiscreteGraphics;
    /**
     * 显卡标识
     */
    public String graphicsName;
    /**
     * 分辨率宽度
     */
    public int width;
    /**
     * 分辨率高度
     */
    public int height;
    /**
     * 处理器名称
     */
    public String processorName;

    /**
     * The positional arguments follow field order, and six of the eight are int, so swapped values
     * such as width and height compile without complaint.
     */
    public PcSystemInfoV2(
            int physicalCores,
            int logicalCores,
            int cpuFrequency,
            boolean isDiscreteGraphics,
            String graphicsName,
            int width,
            int height,
            String processorName) {
        this.physicalCores = physicalCores;
        this.logicalCores = logicalCores;
        this.cpuFrequency = cpuFrequency;
        this.isDiscreteGraphics = isDiscreteGraphics;
        this.graphicsName = graphicsName;
        this.width = width;
        this.height = height;
        this.processorName = processorName;
    }

    /**
     * Defaults are 0 for numbers, false for the graphics flag and empty strings, so a fresh
     * instance has no null field.
     */
    public PcSystemInfoV2() {
        physicalCores = 0;
        logicalCores = 0;
        cpuFrequency = 0;
        isDiscreteGraphics = false;
        graphicsName = "";
        width = 0;
        height = 0;
        processorName = "";
    }

    public int getCpuFrequency() {
        return cpuFrequency;
    }

    public String getGraphicsName() {
        return graphicsName;
    }

    public int getHeight() {
        return height;
    }

    public boolean getIsDiscreteGraphics() {
        return isDiscreteGraphics;
    }

    public int getLogicalCores() {
        return logicalCores;
    }

    public int getPhysicalCores() {
        return physicalCores;
    }

    public String getProcessorName() {
        return processorName;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        // The PcSystemInfoV2 prefix is the only thing that tells this output apart from
        // PcSystemInfo, since the fields are the same.
        return "PcSystemInfoV2{" +
                "physicalCores=" + physicalCores +
                ",logicalCores=" + logicalCores +
                ",cpuFrequency=" + cpuFrequency +
                ",isDiscreteGraphics=" + isDiscreteGraphics +
                ",graphicsName=" + graphicsName +
                ",width=" + width +
                ",height=" + height +
                ",processorName=" + processorName +
                "}";
    }
}
