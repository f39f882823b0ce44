// Stand-in for the PAX DAL contactless detection modes (EDetectMode).
package com.pax.dal.entity;

public enum EDetectMode {
    ISO14443_AB
}
