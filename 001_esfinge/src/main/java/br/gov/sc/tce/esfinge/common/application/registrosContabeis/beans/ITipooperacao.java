/*
 * Operation-type lookup with code, description, activation and deactivation dates, and the asset
 * and debt movement types that point to it.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.sql.Date;
import java.util.Collection;

public interface ITipooperacao {

	public int getCodigotipooperacao();

	public void setCodigotipooperacao(int codigotipooperacao);

	/**
	 * Both dates use java.sql.Date, and the interface does not state how an absent deactivation
	 * date is represented.
	 */
	public Date getDataativacao();

	public void setDataativacao(Date dataativacao);

	public Date getDatadesativacao();

	public void setDatadesativacao(Date datadesativacao);

	public String getDescricaotipooperacao();

	public void setDescricaotipooperacao(String descricaotipooperacao);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public Collection getTipomovimentobens();

	public void setTipomovimentobens(Collection tipomovimentobens);

	public Collection getTipomovimentodividas();

	public void setTipomovimentodividas(Collection tipomovimentodividas);
	
	public String getIdentificadorAttributeName();

}
