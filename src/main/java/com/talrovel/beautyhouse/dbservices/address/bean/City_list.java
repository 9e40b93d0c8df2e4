/*
 * Holds one list per capital letter from A to Z, each typed by the bean class named after that
 * letter, with a get and set pair for every letter. AddressManage.addList reads each getter to
 * build its letter groups.
 */
package com.talrovel.beautyhouse.dbservices.address.bean;

import java.util.List;

/**
 * Every field starts null and stays null until its setter runs. Getters return the stored list
 * itself rather than a copy, so callers must handle null, as AddressManage does with orEmpty.
 */
public class City_list {

    /**
     * Fields run from A to Z except I, U and V, which are declared at the end; field order has no
     * effect on the accessors.
     */
    private List<A> A;

    private List<B> B;

    private List<C> C;

    private List<D> D;

    private List<E> E;

    private List<F> F;

    private List<G> G;

    private List<H> H;

    private List<J> J;

    private List<K> K;

    private List<L> L;

    private List<M> M;

    private List<N> N;

    private List<O> O;

    private List<P> P;

    private List<Q> Q;

    private List<R> R;

    private List<S> S;

    private List<T> T;

    private List<W> W;

    private List<X> X;

    private List<Y> Y;

    private List<Z> Z;

    /**
     * Stores the given reference, so later changes to the caller's list are seen through getA.
     */
    public void setA(List<A> A) {
        this.A = A;
    }

    /**
     * May return null; addList turns that into an empty group.
     */
    public List<A> getA() {
        return A;
    }

    public void setB(List<B> B) {
        this.B = B;
    }

    public List<B> getB() {
        return B;
    }

    public void setC(List<C> C) {
        this.C = C;
    }

    public List<C> getC() {
        return C;
    }

    public void setD(List<D> D) {
        this.D = D;
    }

    public List<D> getD() {
        return D;
    }

    public void setE(List<E> E) {
        this.E = E;
    }

    public List<E> getE() {
        return E;
    }

    public void setF(List<F> F) {
        this.F = F;
    }

    public List<F> getF() {
        return F;
    }

    public void setG(List<G> G) {
        this.G = G;
    }

    public List<G> getG() {
        return G;
    }

    public void setH(List<H> H) {
        this.H = H;
    }

    public List<H> getH() {
        return H;
    }

    public void setJ(List<J> J) {
        this.J = J;
    }

    public List<J> getJ() {
        return J;
    }

    public void setK(List<K> K) {
        this.K = K;
    }

    public List<K> getK() {
        return K;
    }

    public void setL(List<L> L) {
        this.L = L;
    }

    public List<L> getL() {
        return L;
    }

    public void setM(List<M> M) {
        this.M = M;
    }

    public List<M> getM() {
        return M;
    }

    public void setN(List<N> N) {
        this.N = N;
    }

    public List<N> getN() {
        return N;
    }

    public void setP(List<P> P) {
        this.P = P;
    }

    public List<P> getP() {
        return P;
    }

    public void setQ(List<Q> Q) {
        this.Q = Q;
    }

    public List<Q> getQ() {
        return Q;
    }


    public void setR(List<R> R) {
        this.R = R;
    }

    public List<R> getR() {
        return R;
    }

    public void setS(List<S> S) {
        this.S = S;
    }

    public List<S> getS() {
        return S;
    }

    public void setT(List<T> T) {
        this.T = T;
    }

    public List<T> getT() {
        return T;
    }

    public void setW(List<W> W) {
        this.W = W;
    }

    public List<W> getW() {
        return W;
    }

    public void setX(List<X> X) {
        this.X = X;
    }

    public List<X> getX() {
        return X;
    }

    public void setY(List<Y> Y) {
        this.Y = Y;
    }

    public List<Y> getY() {
        return Y;
    }

    public void setZ(List<Z> Z) {
        this.Z = Z;
    }

    public List<Z> getZ() {
        return Z;
    }

    public List<O> getO() {
        return O;
    }

    public void setO(List<O> O) {
        this.O = O;
    }

    public List<U> getU() {
        return U;
    }

    public void setU(List<U> U) {
        this.U = U;
    }

    public List<V> getV() {
        return V;
    }

    public void setV(List<V> V) {
        this.V = V;
    }

    public List<I> getI() {
        return I;
    }

    public void setI(List<I> I) {
        this.I = I;
    }


    /**
     * Declared after the accessors; Java allows fields anywhere in the class body.
     */
    private List<U> U;

    private List<V> V;

    private List<I> I;


}
