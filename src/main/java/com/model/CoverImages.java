package com.model;

/**
 * One entry of CoverImageDetails.storeCoverImages; nothing reads its members.
 */
public class CoverImages {
}
