package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * ExtratorComponente 
 * 
 */

public class ExtratorComponente implements Serializable {
  
  /**
   * Tamanho do componente
   */
  private int size;
  
  /**
   * Classe do componente, cujo construtor e usado na extracao
   */
  private Class klass;
  
  // ---------------------------------------------------------------------
  
  /**
   * Construtor da classe
   */
  public ExtratorComponente(Class aKlass, int aSize) {
    // Salva o tamanho
    this.size  = aSize;
    
    // Salva a classe do componente
    this.klass = aKlass;
  }
  
  // ---------------------------------------------------------------------
  
  /**
   * Retorna a classe do componente.
   */
  public Class getKlass() {
    return klass;
  }
  
  // ---------------------------------------------------------------------
  
  /**
   * Associa a classe do componente.
   */
  public void setKlass(Class aKlass) {
    this.klass = aKlass;
  }
  
  // ---------------------------------------------------------------------
  
  /**
   * Retorna o tamanho do componente
   */
  public int getSize() {
    return size;
  }
  
  // ---------------------------------------------------------------------
  
  /**
   * Seta o tamanho do componente
   */
  public void setSize(int aSize) {
    this.size = aSize;
  }
  
  // ---------------------------------------------------------------------
  
  private static Class objectClass = null;
  
  /**
   * Extrai o componente do formato passado a partir do metodo construtor associado a este
   * objeto.
   * 
   * @param formato   e a String com o codigo a ser analisado.
   * @return retorna o objeto do tipo IComponente.
   * @exception SfingeBusinessException 
   */
  public IComponente extract(String formato) throws SfingeBusinessException {
    // Declaracao de objeto
    Constructor cons = null;
    // Null is returned whenever the reflective construction fails without an
    // InvocationTargetException.
    IComponente  comp = null;
    
    // Declaracao os parametros do metodo construtor
    Class[] paramTypes = {
    		objectClass != null ? objectClass : (objectClass = java.lang.Object.class) 
    };
    
    // Declaracao dos parametros do metodo construtor
    Object[] args       = {
      formato.substring(0,this.size)
    };
    
    // Requires the component class to have a public constructor taking Object. If it does not, or
    // if reflection fails, the error is only printed and null is returned.
    try {
      // Obtem o metodo construtor do objeto
      cons = this.klass.getConstructor(paramTypes);
      
      // Gera o objeto relativo ao metodo construtor
      comp = (IComponente) cons.newInstance(args);
    } catch (NoSuchMethodException nsme) {
      // Gera um erro 
      nsme.printStackTrace();
      
    } catch (IllegalAccessException iae) {
      // Gera um erro
      iae.printStackTrace();
    } catch (InvocationTargetException ite) {
      // Assumes every constructor failure is a SfingeBusinessException. Any other cause throws
      // ClassCastException here.
      throw (SfingeBusinessException) ite.getCause();    
      
    } catch (InstantiationException ie) {
      // Gera um erro
      ie.printStackTrace();
    }
    
    // Retorna o objeto
    return comp;
  }
}
