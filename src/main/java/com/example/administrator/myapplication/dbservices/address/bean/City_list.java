/*
 * Holds a response's city entries split into one list per letter, which AddressManage.addList
 * reads back. Each of twenty-two letters has a plain field, setter and getter that store and
 * return the same list reference, null until set. I, O, U and V have getters too, but their fields
 * are never assigned in this class.
 */
package com.example.administrator.myapplication.dbservices.address.bean;

import java.util.List;

public class City_list {

    /**
     * Null whenever the response had no A group; addList turns that into an empty group.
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
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getA.
     */
    public void setA(List<A> A){
        this.A = A;
    }
    /**
     * May return null; addList guards this with orEmpty.
     */
    public List<A> getA(){
        return this.A;
    }
    public void setB(List<B> B){
        this.B = B;
    }
    public List<B> getB(){
        return this.B;
    }
    public void setC(List<C> C){
        this.C = C;
    }
    public List<C> getC(){
        return this.C;
    }
    public void setD(List<D> D){
        this.D = D;
    }
    public List<D> getD(){
        return this.D;
    }
    public void setE(List<E> E){
        this.E = E;
    }
    public List<E> getE(){
        return this.E;
    }
    public void setF(List<F> F){
        this.F = F;
    }
    public List<F> getF(){
        return this.F;
    }
    public void setG(List<G> G){
        this.G = G;
    }
    public List<G> getG(){
        return this.G;
    }
    public void setH(List<H> H){
        this.H = H;
    }
    public List<H> getH(){
        return this.H;
    }
    public void setJ(List<J> J){
        this.J = J;
    }
    public List<J> getJ(){
        return this.J;
    }
    public void setK(List<K> K){
        this.K = K;
    }
    public List<K> getK(){
        return this.K;
    }
    public void setL(List<L> L){
        this.L = L;
    }
    public List<L> getL(){
        return this.L;
    }
    public void setM(List<M> M){
        this.M = M;
    }
    public List<M> getM(){
        return this.M;
    }
    public void setN(List<N> N){
        this.N = N;
    }
    public List<N> getN(){
        return this.N;
    }
    public List<O> getO(){
        return this.O;
    }
    public void setP(List<P> P){
        this.P = P;
    }
    public List<P> getP(){
        return this.P;
    }
    public void setQ(List<Q> Q){
        this.Q = Q;
    }
    public List<Q> getQ(){
        return this.Q;
    }
    public void setR(List<R> R){
        this.R = R;
    }
    public List<R> getR(){
        return this.R;
    }
    public void setS(List<S> S){
        this.S = S;
    }
    public List<S> getS(){
        return this.S;
    }
    public void setT(List<T> T){
        this.T = T;
    }
    public List<T> getT(){
        return this.T;
    }
    public List<U> getU(){
        return this.U;
    }
    public List<V> getV(){
        return this.V;
    }
    public void setW(List<W> W){
        this.W = W;
    }
    public List<W> getW(){
        return this.W;
    }
    public void setX(List<X> X){
        this.X = X;
    }
    public List<X> getX(){
        return this.X;
    }
    public void setY(List<Y> Y){
        this.Y = Y;
    }
    public List<Y> getY(){
        return this.Y;
    }
    public void setZ(List<Z> Z){
        this.Z = Z;
    }
    /**
     * Z is the last letter addList reads, so its entries form group 25 of allCityLists.
     */
    public List<Z> getZ(){
        return this.Z;
    }

    /**
     * Private, so each is reachable only through its own getter: getO, getU, getV and getI.
     */
    private List<O> O;
    private List<U> U;
    private List<V> V;
    private List<I> I;

    public List<I> getI() {
        return I;
    }

    // I, O, U, V are never filled; their setters ignore the value
    public void setI(List<I> i) {
    }

    public void setO(List<O> o) {
    }

    public void setU(List<U> u) {
    }

    public void setV(List<V> v) {
    }

}
