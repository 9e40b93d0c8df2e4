package com.tencent.cos.xml;

/**
 * Stand-in for Tencent COS's CosXmlService, the cloud object storage client. The app only holds a
 * field of this type and never makes or calls one.
 */
public class CosXmlService {
}
