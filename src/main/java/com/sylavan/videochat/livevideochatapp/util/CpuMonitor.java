package com.sylavan.videochat.livevideochatapp.util;

/*
* this class is the CPU monitor type that VideoHudFragment keeps; nothing reads from it yet
* */

public class CpuMonitor {
}
