/*
 * The 千字文 read-aloud data under the name the module kept from the 三字经 app it was copied from:
 * the same loaders and maps as QianZiWenData (static members are inherited).
 */
package com.example.mali.data.prepare.qianziwen;

public class SanZiJingData extends QianZiWenData {
}
