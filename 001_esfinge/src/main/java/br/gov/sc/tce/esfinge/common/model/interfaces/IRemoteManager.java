/*
 * RMI remote interface through which screens hand an Entrada to a manager and get back a
 * RetornoOK.
 */
package br.gov.sc.tce.esfinge.common.model.interfaces;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Gerente que atende as funções enviadas pelas telas.
 */
public interface IRemoteManager extends Remote
{
	/**
	 * The result may be a subclass such as RetornoOKRelatorio or RetornoOKMenu, which the caller
	 * has to cast. Rule failures come as the declared Sfinge exceptions, transport failures as
	 * RemoteException.
	 */
	RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException;
}
