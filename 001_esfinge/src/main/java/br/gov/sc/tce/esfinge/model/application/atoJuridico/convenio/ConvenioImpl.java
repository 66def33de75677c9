package br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvenio;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Implementa os serviços para interagir com o banco de dados
 * para a classe Convenio.
 */
public class ConvenioImpl extends SfingeManager implements IRemoteManager{

  /**
   * The manager is registered under the name "ConvenioManager".
   */
  public ConvenioImpl()throws RemoteException{
    super("ConvenioManager");
  }


  /**
   * Método responsável por gerenciar as requisições do browser e
   * mostrar o resultado esperado.
   * @param  entrada  Dados de entrada recebida do browser ou outra aplicação.
   * @exception  RemoteException
   * @exception  SfingeBusinessException
   * @exception  SfingeApplicationException
   * @exception  SfingeHibernateException
   * @return  RetornoOK
   */
  public RetornoOK process(Entrada entrada)throws RemoteException,SfingeApplicationException,SfingeBusinessException,SfingeHibernateException{
    // Requests are dispatched by function name. A name that matches no branch falls through to
    // error 1305. A null function name throws NullPointerException at the first equals call.
    String function = entrada.getFunction();
    int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

    //Serviço para buscar um convenio através do ID do convenio
    if (function.equals("SUB_GET_CONVENIO")){
      RetornoOKConvenio retorno = new RetornoOKConvenio(5);
      List convenio = this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstConvenio(entrada.getParameterLong("idConvenio"));
      retorno.setLstConvenio(convenio);
      return retorno;

    //Serviço para listar os convenios, incluindo a opção "Sem Convênio"
    }else if (function.equals("SUB_PRI_LIST_CONVENIO_EMPENHO")){
      ListTableRetornoOK retorno = new ListTableRetornoOK();
      retorno.setListResults(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListConvenio());
      return retorno;

    //Serviço para listar os convenios, sem a opção "Sem Convênio"
    }else if (function.equals("SUB_PRI_LIST_CONVENIO_OBRIG")){
      ListTableRetornoOK retorno = new ListTableRetornoOK();
      retorno.setListResults(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListConvenio(false));
      return retorno;

    //Serviço para listar os convenios
    }else if (function.equals("SUB_PRI_LIST_CONVENIO")){
      RetornoOKConvenio retorno = new RetornoOKConvenio(5);
      retorno.setLstConvenio(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstConvenio());
      return retorno;

    //Serviço para incluir um convenio
    }else if (function.equals("SUB_INCLUIR_CONVENIO")){
      Convenio convenio =(Convenio)entrada.getParameterObject("convenio");
      RetornoOKConvenio retorno = new RetornoOKConvenio(2214);
      retorno.setConvenio(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluirConvenio(convenio));
      return retorno;

    //Serviço para alterar um convenio já existente
    }else if (function.equals("SUB_ALTERAR_CONVENIO")){
      Convenio convenio =(Convenio)entrada.getParameterObject("convenio");
      RetornoOKConvenio retorno = new RetornoOKConvenio(2216);
      retorno.setConvenio(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alterarConvenio(convenio));
      return retorno;

    //Serviço para excluir um convenio
    }else if (function.equals("SUB_EXCLUIR_CONVENIO")){
      RetornoOKConvenio retorno = new RetornoOKConvenio(2217);
      retorno.setConvenio(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).excluirConvenio((Convenio)entrada.getParameterObject("convenio"),true));
      return retorno;

    //Serviço para verificar se o convenio possui relacionamento
    }else if (function.equals("SUB_MAP_RELACIONAMENTO_CONVENIO")){
      // This service reads the parameter key "Convenio" with a capital C, unlike "convenio" in the
      // other services. Callers must send exactly that key.
      Convenio convenio = (Convenio)entrada.getParameterObject("Convenio");
      RetornoOKConvenio retorno = new RetornoOKConvenio(5);
      retorno.setRelacionamentoConvenio(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).countRelacionamentos(convenio));
      return retorno;

    //Serviço para buscar todos os convenios superiores
    }else if (function.equals("SUB_LIST_CONVENIO_SUPERIOR")){
      ListTableRetornoOK retorno = new ListTableRetornoOK();
      List list = this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstConvenioSuperior();
      retorno.setListResults(list);
      return retorno;
    }

    // This line is reached only when the function name matched none of the services above.
    throw new SfingeApplicationException(1305);
  }

  /**
   * Cria a instância do objeto BO
   * @param sessionID
   * @param identificadorUnidadeGestora
   * @return ConvenioBO
   */
  private ConvenioBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora){
    // A new BO is created for each request, bound to that request's session and managing unit.
    // Nothing is kept between calls.
    return new ConvenioBO(sessionID,identificadorUnidadeGestora);
  }
}
