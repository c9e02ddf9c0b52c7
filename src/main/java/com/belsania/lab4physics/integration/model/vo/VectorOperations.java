/*
 * Performs vector arithmetic on lists of ValueVector, using a dimension fixed at construction: 3
 * selects three-component results in sum, sustraction and weighing, and any other value gives
 * two-component ones. Every operation reads its operands from the front of the list into the
 * shared aX..bZ fields and stores its outcome in mValueVectors or result. Those fields are
 * therefore overwritten on each call and only reflect the last one. No method checks the list
 * size, so an empty list, or fewer than two vectors where two are read, throws
 * IndexOutOfBoundsException.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

import java.util.List;

public class VectorOperations extends AbsValue {
    private ValueVector mValueVectors;
    private int mDimen;
    private float aX;
    private float aY;
    private float aZ;
    private float bX;
    private float bY;
    private float bZ;
    private float result;

    public VectorOperations(int mDimen) {
        this.mDimen = mDimen;
    }

    /**
     * Sum of vectors
     *
     * @param mListAux array of vectors
     * @return Vector result
     */
    public ValueVector sum(List<ValueVector> mListAux) {
        // Starts from the first vector and adds each later one, e.g. (1,2,3) and (4,5,6) give
        // (5,7,9).
        if (mDimen == 3) {
            aX = mListAux.get(0).getD1();
            aY = mListAux.get(0).getD2();
            aZ = mListAux.get(0).getD3();

            for (int i = 1; i < mListAux.size(); i++) {
                aX += mListAux.get(i).getD1();
                aY += mListAux.get(i).getD2();
                aZ += mListAux.get(i).getD3();
            }
            mValueVectors = new ValueVector(aX, aY, aZ);
        } else {
            aX = mListAux.get(0).getD1();
            aY = mListAux.get(0).getD2();
            for (int i = 1; i < mListAux.size(); i++) {
                aX += mListAux.get(i).getD1();
                aY += mListAux.get(i).getD2();
            }
            mValueVectors = new ValueVector(aX, aY);
        }
        return mValueVectors;
    }

    /**
     * Subtraction of vectors
     *
     * @param mListAux array of vectors
     * @return Vector result
     */
    public ValueVector sustraction(List<ValueVector> mListAux) {
        // Subtracts every later vector from the first, so order matters: (10,10), (1,2), (3,4)
        // give (6,4).
        if (mDimen == 3) {
            aX = mListAux.get(0).getD1();
            aY = mListAux.get(0).getD2();
            aZ = mListAux.get(0).getD3();

            for (int i = 1; i < mListAux.size(); i++) {
                aX -= mListAux.get(i).getD1();
                aY -= mListAux.get(i).getD2();
                aZ -= mListAux.get(i).getD3();
            }
            mValueVectors = new ValueVector(aX, aY, aZ);
        } else {
            aX = mListAux.get(0).getD1();
            aY = mListAux.get(0).getD2();
            for (int i = 1; i < mListAux.size(); i++) {
                aX -= mListAux.get(i).getD1();
                aY -= mListAux.get(i).getD2();
            }
            mValueVectors = new ValueVector(aX, aY);
        }
        return mValueVectors;
    }

    /**
     * Dot product of the first two vectors
     *
     * @param mListAux array of vectors
     * @return float result
     */
    public Float pointProduct(List<ValueVector> mListAux) {
        // Reads only the first two vectors and always uses three components, whatever mDimen is;
        // (1,2,3) and (4,5,6) give 4+10+18 = 32.
        aX = mListAux.get(0).getD1();
        aY = mListAux.get(0).getD2();
        aZ = mListAux.get(0).getD3();

        bX = mListAux.get(1).getD1();
        bY = mListAux.get(1).getD2();
        bZ = mListAux.get(1).getD3();

        return result = aX * bX + aY * bY + aZ * bZ;
    }

    /**
     * Cross product of vector
     *
     * @param mListAux array of vectors
     * @return Vector result
     */
    public ValueVector crossProduct(List<ValueVector> mListAux) {
        aX = mListAux.get(0).getD1();
        aY = mListAux.get(0).getD2();
        aZ = mListAux.get(0).getD3();

        bX = mListAux.get(1).getD1();
        bY = mListAux.get(1).getD2();
        bZ = mListAux.get(1).getD3();

        // Component formulas for the cross product a×b; (1,0,0)×(0,1,0) gives (0,0,1).
        float x1 = aY * bZ - aZ * bY;
        float y1 = aZ * bX - aX * bZ;
        float z1 = aX * bY - aY * bX;

        // Each further vector is crossed onto the running result from the right, so three vectors
        // give (v0×v1)×v2, which in general differs from v0×(v1×v2).
        if (mListAux.size() >= 2) {
            for (int i = 2; i < mListAux.size(); i++) {
                aX = x1;
                aY = y1;
                aZ = z1;

                bX = mListAux.get(i).getD1();
                bY = mListAux.get(i).getD2();
                bZ = mListAux.get(i).getD3();

                x1 = aY * bZ - aZ * bY;
                y1 = aZ * bX - aX * bZ;
                z1 = aX * bY - aY * bX;
            }
        }

        return mValueVectors = new ValueVector(x1, y1, z1);
    }

    /**
     * Weighing of vector
     *
     * @param mListAux array of vectors
     * @return Vector result
     */
    public ValueVector weighing(List<ValueVector> mListAux, Float k) {
        // Scales only the first vector by k and ignores the rest; k is unboxed, so a null k throws
        // NullPointerException. With k = 2, (1,2) becomes (2,4).
        if (mDimen == 3) {
            aX = mListAux.get(0).getD1();
            aY = mListAux.get(0).getD2();
            aZ = mListAux.get(0).getD3();

            mValueVectors = new ValueVector(k * aX, k * aY, k * aZ);
        } else {
            aX = mListAux.get(0).getD1();
            aY = mListAux.get(0).getD2();
            mValueVectors = new ValueVector(k * aX, k * aY);
        }
        return mValueVectors;
    }

    /**
     * Module (magnitude) of the first vector
     *
     * @param mListAux array of vectors
     * @return magnitude of the vector
     */
    public Double module(List<ValueVector> mListAux) {
        // Magnitude of the first vector over all three components, e.g. (3,4,0) gives 5.0; the
        // float sum is widened to double for Math.sqrt.
        aX = Math.abs(mListAux.get(0).getD1());
        aY = Math.abs(mListAux.get(0).getD2());
        aZ = Math.abs(mListAux.get(0).getD3());

        return Math.sqrt(Float.valueOf(aX * aX + aY * aY + aZ * aZ));
    }
}
