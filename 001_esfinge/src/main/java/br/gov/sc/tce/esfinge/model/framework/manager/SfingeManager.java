package br.gov.sc.tce.esfinge.model.framework.manager;

import java.rmi.RemoteException;

/**
 * Base dos gerentes. Tela e modelo rodam no mesmo processo: o gerente é um objeto
 * comum, conhecido pelo nome que o construtor recebe e alcançado por SfingeDispatcher.
 */
public class SfingeManager
{
	private String managerName = null;

	/**
	 * Only stores the name. Routing goes through the class name listed in acoes.properties.
	 */
	public SfingeManager(String managerName) throws RemoteException
	{
		this.managerName = managerName;
	}
}
